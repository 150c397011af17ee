/*
 * Encoder of last resort: a() reports that no encoder exists by throwing EncodingException that
 * names the object's canonical class name.
 */
package app.codec;

import com.google.firebase.encoders.EncodingException;

public final class FallbackEncoder implements cc.d_2 {
    public static final cc.d_2 INSTANCE = new FallbackEncoder();

    @Override
    public final void a(Object obj, Object obj2) {
        cc.e_2 context = (cc.e_2) obj2;
        cc.d_2<Object> encoder = EncoderRegistry.DEFAULT_ENCODER;
        // String.valueOf turns a null canonical name, which anonymous classes have, into the text
        // null.
        String canonicalName = String.valueOf(obj.getClass().getCanonicalName());
        throw new EncodingException(canonicalName.length() != 0 ? "Couldn't find encoder for type ".concat(canonicalName) : new String("Couldn't find encoder for type "));
    }
}
