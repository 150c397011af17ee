/*
 * Passes its one stored event to the logger's callback when run, so the hand-off can be queued
 * like any Runnable.
 */
package app.codec;

import com.google.android.gms.internal.mlkit_vision_barcode.g0_2;

import events.LogEvent;

/** Hands one event of MetricsLogger to the logger's callback. */
public final class LogRunnable implements Runnable {
    private final MetricsLogger logger;
    private final LogEvent event;
    private final g0_2 eventKey;

    public LogRunnable(MetricsLogger logger, LogEvent event, g0_2 eventKey) {
        this.logger = logger;
        this.event = event;
        this.eventKey = eventKey;
    }

    @Override
    public void run() {
        // callback is read when run executes, not at construction.
        logger.callback.handle(event);
    }
}
