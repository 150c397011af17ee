/*
 * Receives a LogEvent through a single handle call.
 */
package app.codec;

public interface EventCallback {
  void handle(events.LogEvent logEvent);
}
