/*
 * Exposes one shared handler whose class initializer builds four encoder configurations in
 * sequence, each derived from the one before, and then registers the last.
 */
package app.codec;

import java.util.HashMap;

import encoders.HandlerContext;
import encoders.ObjectHandler;

public final class FourStagePipelineB implements ObjectHandler {
    /**
     * Static initializers run in textual order, so this instance exists before the configuration
     * chain below is built.
     */
    public static final FourStagePipelineB INSTANCE = new FourStagePipelineB();

    @Override
    public final void handle(Object stage, Object scope) {
        StubKeyB stageData = (StubKeyB) stage;
        HandlerContext context = (HandlerContext) scope;
        throw null;
    }

    // Builds the descriptors for tags 1 to 4 in turn.
    static {
        // Each stage sets the tag, builds, and makes a fresh empty map, then hands that config and
        // map, each twice, with 5 to ConfigFactory.buildConfig for the next builder.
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
        encoding.ChainBuilder builder4 = ConfigFactory.buildConfig(config3, map3, config3, map3, 5);
        builder4.tag = 4;
        EncoderConfig config4 = builder4.build();
        HashMap map4 = new HashMap();
        ConfigRegistrar.registerDefaults(config4, map4, config4, map4);
    }
}
