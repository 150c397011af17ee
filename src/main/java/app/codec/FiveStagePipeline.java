/*
 * Exposes one shared handler whose class initializer builds five encoder configurations in
 * sequence, each derived from the one before, and then registers the last.
 */
package app.codec;

import java.util.HashMap;

import encoders.HandlerContext;
import encoders.ObjectHandler;

public final class FiveStagePipeline implements ObjectHandler {
    /**
     * Static initializers run in textual order, so this instance exists before the configuration
     * chain below is built.
     */
    public static final FiveStagePipeline INSTANCE = new FiveStagePipeline();

    @Override
    public final void handle(Object stage, Object scope) {
        StageRecordD stageData = (StageRecordD) stage;
        HandlerContext context = (HandlerContext) scope;
        throw null;
    }

    // Builds the descriptors for tags 1 to 5 in turn.
    static {
        // Every stage follows the same steps: set the tag, build, and create a fresh empty map. It
        // then passes that config and map, each twice, with 5 to ConfigFactory.buildConfig to get
        // the next builder.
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
        encoding.ChainBuilder builder5 = ConfigFactory.buildConfig(config4, map4, config4, map4, 5);
        builder5.tag = 5;
        EncoderConfig config5 = builder5.build();
        HashMap map5 = new HashMap();
        // The chain ends here with the fifth config and its map, each passed twice.
        ConfigRegistrar.registerDefaults(config5, map5, config5, map5);
    }
}
