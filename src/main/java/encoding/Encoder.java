package encoding;

import java.io.IOException;
import java.io.Writer;

/** Turns an object into text. */
public interface Encoder {
    String encode(Object o);

    void encode(Object o, Writer w) throws IOException;
}
