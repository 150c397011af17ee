/*
 * Holds a singleton ObjectEncoder for NetworkInfo. Its static setup builds five EncoderConfig
 * objects in a chain and ends by passing the last one to ConfigRegistrar.registerDefaults.
 */
package app.codec;

import java.util.HashMap;

public final class ConfigEncoder implements encoding.ObjectEncoder {
  public static final ConfigEncoder INSTANCE = new ConfigEncoder();

  static {
    // Each step sets the builder's index (1 through 5) and builds an EncoderConfig. That config
    // and a fresh HashMap then go, as both argument pairs, to ConfigFactory.buildConfig, whose
    // returned builder takes the next index.
    builders.ChainBuilder chainBuilder = new builders.ChainBuilder(5);
    chainBuilder.index = 1;
    EncoderConfig encoderConfig = chainBuilder.build();
    HashMap map = new HashMap<>();
    builders.ChainBuilder chainBuilder2 = ConfigFactory.buildConfig(encoderConfig, map, encoderConfig, map, 5);
    chainBuilder2.index = 2;
    EncoderConfig encoderConfig2 = chainBuilder2.build();
    HashMap map2 = new HashMap<>();
    builders.ChainBuilder chainBuilder3 = ConfigFactory.buildConfig(encoderConfig2, map2, encoderConfig2, map2, 5);
    chainBuilder3.index = 3;
    EncoderConfig encoderConfig3 = chainBuilder3.build();
    HashMap map3 = new HashMap<>();
    builders.ChainBuilder chainBuilder4 = ConfigFactory.buildConfig(encoderConfig3, map3, encoderConfig3, map3, 5);
    chainBuilder4.index = 4;
    EncoderConfig encoderConfig4 = chainBuilder4.build();
    HashMap map4 = new HashMap<>();
    builders.ChainBuilder chainBuilder5 = ConfigFactory.buildConfig(encoderConfig4, map4, encoderConfig4, map4, 5);
    chainBuilder5.index = 5;
    EncoderConfig encoderConfig5 = chainBuilder5.build();
    HashMap map5 = new HashMap<>();
    // The fifth config and its map end the chain.
    ConfigRegistrar.registerDefaults(encoderConfig5, map5, encoderConfig5, map5);
  }

  @Override
  public final void encode(Object obj, Object obj2) {
    // Arguments of the wrong type fail here with ClassCastException.
    NetworkInfo networkInfo = (NetworkInfo) obj;
    encoding.FieldSink context = (encoding.FieldSink) obj2;
    throw null;
  }
}
