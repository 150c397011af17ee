package encoding;

import java.io.IOException;

/** Encodes an object as a single value through a {@link ValueSink}. */
public interface PrimitiveHandler<T> {
    void encode(T o, ValueSink vs) throws IOException;
}
