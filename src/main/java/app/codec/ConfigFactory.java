package app.codec;

import java.util.Collections;
import java.util.HashMap;
import java.util.Objects;

import proto.ChainBuilder;

public final class ConfigFactory {
    // Registers the config and starts a builder for the next field
    public static ChainBuilder buildConfig(EncoderConfig encoderConfig, HashMap hashMap, EncoderConfig encoderConfig2, HashMap hashMap2, int i) {
        Objects.requireNonNull(encoderConfig);
        // The key is EncoderConfig.class, so a second call on the same map replaces the earlier
        // config.
        hashMap.put(EncoderConfig.class, encoderConfig2);
        Collections.unmodifiableMap(new HashMap(hashMap2));
        return new ChainBuilder(i);
    }
}
