package cc;

import java.io.IOException;

/** Encodes an object as a set of fields; the context is an {@link e_2}. */
public interface d_2<T> {
    void a(T value, Object context) throws IOException;
}
