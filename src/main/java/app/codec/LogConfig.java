/*
 * Exposes DEFAULT_LEVEL as 0, and fetches a logger named for this class.
 */
package app.codec;

import java.util.logging.Logger;

public final class LogConfig {
  public static final int DEFAULT_LEVEL;

  static {
    DEFAULT_LEVEL = 0;
    Logger.getLogger(LogConfig.class.getName());
  }
}
