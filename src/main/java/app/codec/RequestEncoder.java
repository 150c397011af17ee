/*
 * Holds a singleton ObjectEncoder for AppInfo. Its static setup builds one EncoderConfig at index
 * 1 and passes it straight to ConfigRegistrar.registerDefaults.
 */
package app.codec;

import java.util.HashMap;

public final class RequestEncoder implements encoding.ObjectEncoder {
  public static final RequestEncoder INSTANCE = new RequestEncoder();

  static {
    builders.ChainBuilder chainBuilder = new builders.ChainBuilder(5);
    chainBuilder.index = 1;
    EncoderConfig encoderConfig = chainBuilder.build();
    HashMap map = new HashMap<>();
    ConfigRegistrar.registerDefaults(encoderConfig, map, encoderConfig, map);
  }

  @Override
  public final void encode(Object obj, Object obj2) {
    AppInfo appInfo = (AppInfo) obj;
    encoding.FieldSink context = (encoding.FieldSink) obj2;
    throw null;
  }
}
