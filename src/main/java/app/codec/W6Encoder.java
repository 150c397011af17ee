/*
 * Singleton encoder whose class initializer chains eight config builds. Each builder receives a
 * tag and is built, then ConfigFactory.buildConfig stores the config in a new map and hands back
 * the builder for the next tag. ConfigRegistrar stores the eighth config.
 */
package app.codec;

import java.util.HashMap;

import proto.ChainBuilder;

public final class W6Encoder implements cc.d_2 {
    public static final W6Encoder INSTANCE = new W6Encoder();

    // Builds the configs for tags 1 to 8
    static {
        ChainBuilder builder = new ChainBuilder(5);
        builder.tag = 1;
        EncoderConfig encoderConfig = builder.build();
        HashMap hashMap = new HashMap();
        // buildConfig rejects a null config with NullPointerException. Thrown here, it fails class
        // initialization, and later uses of the class then fail with NoClassDefFoundError.
        ChainBuilder builder2 = ConfigFactory.buildConfig(encoderConfig, hashMap, encoderConfig, hashMap, 5);
        builder2.tag = 2;
        EncoderConfig encoderConfig2 = builder2.build();
        HashMap hashMap2 = new HashMap();
        ChainBuilder builder3 = ConfigFactory.buildConfig(encoderConfig2, hashMap2, encoderConfig2, hashMap2, 5);
        builder3.tag = 3;
        EncoderConfig encoderConfig3 = builder3.build();
        HashMap hashMap3 = new HashMap();
        ChainBuilder builder4 = ConfigFactory.buildConfig(encoderConfig3, hashMap3, encoderConfig3, hashMap3, 5);
        builder4.tag = 4;
        EncoderConfig encoderConfig4 = builder4.build();
        HashMap hashMap4 = new HashMap();
        ChainBuilder builder5 = ConfigFactory.buildConfig(encoderConfig4, hashMap4, encoderConfig4, hashMap4, 5);
        builder5.tag = 5;
        EncoderConfig encoderConfig5 = builder5.build();
        HashMap hashMap5 = new HashMap();
        // Every buildConfig call passes 5, so each builder in the chain gets the same constructor
        // argument as the first.
        ChainBuilder builder6 = ConfigFactory.buildConfig(encoderConfig5, hashMap5, encoderConfig5, hashMap5, 5);
        builder6.tag = 6;
        EncoderConfig encoderConfig6 = builder6.build();
        HashMap hashMap6 = new HashMap();
        ChainBuilder builder7 = ConfigFactory.buildConfig(encoderConfig6, hashMap6, encoderConfig6, hashMap6, 5);
        builder7.tag = 7;
        EncoderConfig encoderConfig7 = builder7.build();
        // A separate map per tag is needed because all configs use the one key
        // EncoderConfig.class; a shared map would hold only the newest config.
        HashMap hashMap7 = new HashMap();
        ChainBuilder builder8 = ConfigFactory.buildConfig(encoderConfig7, hashMap7, encoderConfig7, hashMap7, 5);
        builder8.tag = 8;
        EncoderConfig encoderConfig8 = builder8.build();
        HashMap hashMap8 = new HashMap();
        // ConfigRegistrar registers the eighth config without returning a builder, which ends the
        // chain.
        ConfigRegistrar.registerDefaults(encoderConfig8, hashMap8, encoderConfig8, hashMap8);
    }

    @Override
    public final void a(Object obj, Object obj2) {
        StageDataW6 stageDataW6 = (StageDataW6) obj;
        cc.e_2 context = (cc.e_2) obj2;
        throw null;
    }
}
