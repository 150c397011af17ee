package encoding;

import java.io.IOException;

/** Where a {@link Handler2} adds its object's fields: a name and its value. */
public interface FieldSink {
    FieldSink add(Object name, Object value) throws IOException;
}
