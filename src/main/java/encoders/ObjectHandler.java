package encoders;

import java.io.IOException;

/** Encodes an object as a set of fields; the context is a {@link HandlerContext}. */
public interface ObjectHandler<T> {
    void handle(T value, Object context) throws IOException;
}
