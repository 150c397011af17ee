/*
 * Exposes one shared handler whose class initializer builds three encoder configurations in
 * sequence and registers the last.
 */
package app.codec;

import java.util.HashMap;

import encoders.HandlerContext;
import encoders.ObjectHandler;

public final class ThreeStagePipelineE implements ObjectHandler {
    /**
     * Static initializers run in textual order, so this instance exists before the configuration
     * chain below is built.
     */
    public static final ThreeStagePipelineE INSTANCE = new ThreeStagePipelineE();

    @Override
    public final void handle(Object stage, Object scope) {
        StageRecordH stageData = (StageRecordH) stage;
        HandlerContext context = (HandlerContext) scope;
        throw null;
    }

    // Builds the descriptors for tags 1 to 3 in turn.
    static {
        // Each stage sets the tag, builds, and makes a fresh empty map, then feeds that config and
        // map, each twice, with 5 into ConfigFactory.buildConfig.
        encoding.ChainBuilder builder1 = new encoding.ChainBuilder(5);
        builder1.tag = 1;
        EncoderConfig config1 = builder1.build();
        HashMap map1 = new HashMap();
        encoding.ChainBuilder builder2 = ConfigFactory.buildConfig(config1, map1, config1, map1, 5);
        builder2.tag = 2;
        EncoderConfig config2 = builder2.build();
        HashMap map2 = new HashMap();
        encoding.ChainBuilder builder3 = ConfigFactory.buildConfig(config2, map2, config2, map2, 5);
        builder3.tag = 3;
        EncoderConfig config3 = builder3.build();
        HashMap map3 = new HashMap();
        ConfigRegistrar.registerDefaults(config3, map3, config3, map3);
    }
}
