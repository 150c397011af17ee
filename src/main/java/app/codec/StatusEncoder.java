/*
 * Holds a singleton ObjectEncoder for UserInfo. Its static setup builds two chained EncoderConfig
 * objects, at index 1 and 2, and passes the second with its map to
 * ConfigRegistrar.registerDefaults.
 */
package app.codec;

import java.util.HashMap;

public final class StatusEncoder implements encoding.ObjectEncoder {
  public static final StatusEncoder INSTANCE = new StatusEncoder();

  static {
    builders.ChainBuilder chainBuilder = new builders.ChainBuilder(5);
    chainBuilder.index = 1;
    EncoderConfig encoderConfig = chainBuilder.build();
    HashMap map = new HashMap<>();
    builders.ChainBuilder chainBuilder2 = ConfigFactory.buildConfig(encoderConfig, map, encoderConfig, map, 5);
    chainBuilder2.index = 2;
    EncoderConfig encoderConfig2 = chainBuilder2.build();
    HashMap map2 = new HashMap<>();
    ConfigRegistrar.registerDefaults(encoderConfig2, map2, encoderConfig2, map2);
  }

  @Override
  public final void encode(Object obj, Object obj2) {
    // A non-UserInfo argument fails here with ClassCastException.
    UserInfo userInfo = (UserInfo) obj;
    encoding.FieldSink context = (encoding.FieldSink) obj2;
    throw null;
  }
}
