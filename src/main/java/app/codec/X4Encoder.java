/*
 * Singleton encoder whose class initializer builds configs for three tags in sequence.
 * ConfigFactory.buildConfig stores each config and returns the builder for the next tag, and
 * ConfigRegistrar stores the third.
 */
package app.codec;

import java.util.HashMap;

import proto.ChainBuilder;

public final class X4Encoder implements cc.d_2 {
    public static final X4Encoder INSTANCE = new X4Encoder();

    // Builds the configs for tags 1 to 3
    static {
        ChainBuilder builder = new ChainBuilder(5);
        builder.tag = 1;
        EncoderConfig encoderConfig = builder.build();
        HashMap hashMap = new HashMap();
        ChainBuilder builder2 = ConfigFactory.buildConfig(encoderConfig, hashMap, encoderConfig, hashMap, 5);
        builder2.tag = 2;
        EncoderConfig encoderConfig2 = builder2.build();
        HashMap hashMap2 = new HashMap();
        ChainBuilder builder3 = ConfigFactory.buildConfig(encoderConfig2, hashMap2, encoderConfig2, hashMap2, 5);
        builder3.tag = 3;
        EncoderConfig encoderConfig3 = builder3.build();
        HashMap hashMap3 = new HashMap();
        // The last config goes to ConfigRegistrar, which stores it under EncoderConfig.class like
        // buildConfig does but creates no further builder.
        ConfigRegistrar.registerDefaults(encoderConfig3, hashMap3, encoderConfig3, hashMap3);
    }

    @Override
    public final void a(Object obj, Object obj2) {
        StageDataX4 stageDataX4 = (StageDataX4) obj;
        cc.e_2 context = (cc.e_2) obj2;
        throw null;
    }
}
