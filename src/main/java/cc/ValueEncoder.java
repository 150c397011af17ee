package cc;

import java.io.IOException;

/** Encodes an object as a single value through a {@link g_2}. */
public interface ValueEncoder<T> {
    void a(T value, g_2 context) throws IOException;
}
