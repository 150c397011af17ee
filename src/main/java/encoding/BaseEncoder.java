package encoding;

import java.io.IOException;

/** Encodes a value of type V through a context of type C. */
public interface BaseEncoder<V, C> {
    void encode(V value, C context) throws IOException;
}
