/*
 * Each write returns a sink, so writes can be chained.
 */
package encoding;

import java.io.IOException;

/** Takes one single value. */
public interface ValueSink {
    ValueSink writeString(String value) throws IOException;

    ValueSink writeBoolean(boolean value) throws IOException;
}
