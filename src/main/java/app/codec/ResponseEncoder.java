/*
 * Holds a singleton ObjectEncoder for SessionEvent. Its static setup chains seven EncoderConfig
 * builds and passes only the seventh to ConfigRegistrar.registerDefaults.
 */
package app.codec;

import java.util.HashMap;

public final class ResponseEncoder implements encoding.ObjectEncoder {
  public static final ResponseEncoder INSTANCE = new ResponseEncoder();

  static {
    // Each step sets the builder's index, which runs from 1 to 7 in order, and builds an
    // EncoderConfig.
    builders.ChainBuilder chainBuilder = new builders.ChainBuilder(5);
    chainBuilder.index = 1;
    EncoderConfig encoderConfig = chainBuilder.build();
    HashMap map = new HashMap<>();
    // The config and a fresh HashMap are passed as both argument pairs, and the returned builder
    // takes the next index.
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
    builders.ChainBuilder chainBuilder6 = ConfigFactory.buildConfig(encoderConfig5, map5, encoderConfig5, map5, 5);
    chainBuilder6.index = 6;
    EncoderConfig encoderConfig6 = chainBuilder6.build();
    HashMap map6 = new HashMap<>();
    builders.ChainBuilder chainBuilder7 = ConfigFactory.buildConfig(encoderConfig6, map6, encoderConfig6, map6, 5);
    chainBuilder7.index = 7;
    EncoderConfig encoderConfig7 = chainBuilder7.build();
    HashMap map7 = new HashMap<>();
    // The seventh config and its map end the chain.
    ConfigRegistrar.registerDefaults(encoderConfig7, map7, encoderConfig7, map7);
  }

  @Override
  public final void encode(Object obj, Object obj2) {
    // Arguments of the wrong type fail here with ClassCastException.
    SessionEvent sessionEvent = (SessionEvent) obj;
    encoding.FieldSink context = (encoding.FieldSink) obj2;
    throw null;
  }
}
