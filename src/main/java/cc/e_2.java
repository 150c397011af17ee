package cc;

import java.io.IOException;

/** Where an object's fields are written. */
public interface e_2 {
    e_2 f(FieldDescriptor field, Object value) throws IOException;
}
