/*
 * Singleton encoder whose class initializer builds one config per tag. Each ChainBuilder(5) gets a
 * tag and is built; ConfigFactory.buildConfig stores that config and returns the next builder, and
 * ConfigRegistrar stores the last config.
 */
package app.codec;

import java.util.HashMap;

import proto.ChainBuilder;

public final class W4Encoder implements cc.d_2 {
    public static final W4Encoder INSTANCE = new W4Encoder();

    // Builds the configs for tags 1 to 2
    static {
        ChainBuilder builder = new ChainBuilder(5);
        builder.tag = 1;
        EncoderConfig encoderConfig = builder.build();
        HashMap hashMap = new HashMap();
        // A null config makes buildConfig throw NullPointerException during class initialization,
        // and the class then stays unusable.
        ChainBuilder builder2 = ConfigFactory.buildConfig(encoderConfig, hashMap, encoderConfig, hashMap, 5);
        builder2.tag = 2;
        EncoderConfig encoderConfig2 = builder2.build();
        HashMap hashMap2 = new HashMap();
        ConfigRegistrar.registerDefaults(encoderConfig2, hashMap2, encoderConfig2, hashMap2);
    }

    @Override
    public final void a(Object obj, Object obj2) {
        StageDataW4 stageDataW4 = (StageDataW4) obj;
        cc.e_2 context = (cc.e_2) obj2;
        throw null;
    }
}
