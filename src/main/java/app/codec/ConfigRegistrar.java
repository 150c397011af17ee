/*
 * Throws NullPointerException if the first config is null; otherwise stores the second config in
 * hashMap under the key EncoderConfig.class, replacing any earlier value.
 */
package app.codec;

import java.util.Collections;
import java.util.HashMap;
import java.util.Objects;

public final class ConfigRegistrar {
    public static void registerDefaults(EncoderConfig encoderConfig, HashMap hashMap, EncoderConfig encoderConfig2, HashMap hashMap2) {
        Objects.requireNonNull(encoderConfig);
        hashMap.put(EncoderConfig.class, encoderConfig2);
        Collections.unmodifiableMap(new HashMap(hashMap2));
    }
}
