/*
 * Keeps per-class encoders in separate object and value maps, with FallbackEncoder as the default;
 * a() registers an object encoder and returns this so calls can chain.
 */
package app.codec;

import java.util.HashMap;
import java.util.Map;

public final class EncoderRegistry implements dc.b_2 {
    public static final cc.d_2<Object> DEFAULT_ENCODER = FallbackEncoder.INSTANCE;
    public final cc.d_2<Object> fallbackEncoder = FallbackEncoder.INSTANCE;
    public final Map<Class<?>, cc.d_2<?>> objectEncoders = new HashMap();
    public final Map<Class<?>, cc.ValueEncoder<?>> valueEncoders = new HashMap();

    @Override
    public final dc.b_2 a(Class cls, cc.d_2 encoder) {
        this.objectEncoders.put(cls, encoder);
        // Removing the value encoder means the later object registration takes the class's place
        // alone.
        this.valueEncoders.remove(cls);
        return this;
    }
}
