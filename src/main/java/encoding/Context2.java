package encoding;

import java.io.IOException;

/** Where a {@link Handler2} adds its object's fields: a name and its value. */
public interface Context2 {
    Context2 add(Object name, Object value) throws IOException;
}
