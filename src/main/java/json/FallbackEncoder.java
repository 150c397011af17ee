/*
 * Default object encoder that accepts no value: encode always throws an EncodingException naming
 * the value's canonical class name, so unregistered types fail instead of being skipped.
 */
package json;

import encoding.FieldSink;
import encoding.ObjectEncoder;
import com.google.firebase.encoders.EncodingException;

public final class FallbackEncoder implements ObjectEncoder<Object> {
    public static final FallbackEncoder INSTANCE = new FallbackEncoder();

    public FallbackEncoder() {
    }

    @Override
    public final void encode(Object o, FieldSink enc) {
        throw new EncodingException("Couldn't find encoder for type " + o.getClass().getCanonicalName());
    }
}
