package encoding;

import java.io.IOException;

/** Encodes an object as a set of named fields through a {@link Context2}. */
public interface Handler2<T> {
    void encode(T o, Context2 ctx) throws IOException;
}
