package encoding;

import java.io.IOException;

/** Where a {@link ObjectEncoder} adds its object's fields: a name and its value. */
public interface FieldSink {
    FieldSink add(Object name, Object value) throws IOException;
}
