/*
 * Writes a String or a Boolean to a ValueSink, chosen by a type tag fixed at construction; STRING
 * uses tag 0, BOOLEAN tag 1.
 */
package json;

import encoding.PrimitiveHandler;
import encoding.ValueSink;

import java.io.IOException;

public final class PrimitiveEncoder implements PrimitiveHandler {

    public static final PrimitiveEncoder STRING = new PrimitiveEncoder(0);
    public static final PrimitiveEncoder BOOLEAN = new PrimitiveEncoder(1);
    public final int type;

    public PrimitiveEncoder(int type) {
        this.type = type;
    }

    @Override
    public final void encode(Object o, ValueSink vs) throws IOException {
        // Type 0 writes strings, every other type writes booleans
        switch (type) {
            case 0:
                // A value that is not a String makes this cast throw ClassCastException.
                vs.writeString((String) o);
                return;
            default:
                // A value that is not a Boolean makes this cast throw ClassCastException.
                vs.writeBoolean((Boolean) o);
        }
    }
}
