/*
 * Holds a singleton ObjectEncoder for ClientInfo. Its static setup chains three EncoderConfig
 * builds and passes the third, with its map, to ConfigRegistrar.registerDefaults.
 */
package app.codec;

import java.util.HashMap;

public final class EventEncoder implements encoding.ObjectEncoder {
  public static final EventEncoder INSTANCE = new EventEncoder();

  static {
    builders.ChainBuilder chainBuilder = new builders.ChainBuilder(5);
    chainBuilder.index = 1;
    EncoderConfig encoderConfig = chainBuilder.build();
    HashMap map = new HashMap<>();
    // The built config and its fresh map are passed twice to buildConfig, which returns the
    // builder for the next index.
    builders.ChainBuilder chainBuilder2 = ConfigFactory.buildConfig(encoderConfig, map, encoderConfig, map, 5);
    chainBuilder2.index = 2;
    EncoderConfig encoderConfig2 = chainBuilder2.build();
    HashMap map2 = new HashMap<>();
    builders.ChainBuilder chainBuilder3 = ConfigFactory.buildConfig(encoderConfig2, map2, encoderConfig2, map2, 5);
    chainBuilder3.index = 3;
    EncoderConfig encoderConfig3 = chainBuilder3.build();
    HashMap map3 = new HashMap<>();
    ConfigRegistrar.registerDefaults(encoderConfig3, map3, encoderConfig3, map3);
  }

  @Override
  public final void encode(Object obj, Object obj2) {
    // Arguments of the wrong type fail here with ClassCastException.
    ClientInfo clientInfo = (ClientInfo) obj;
    encoding.FieldSink context = (encoding.FieldSink) obj2;
    throw null;
  }
}
