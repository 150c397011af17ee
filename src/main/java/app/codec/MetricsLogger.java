/*
 * Collects and throttles metric events. logEvent hands each event to the main executor as a
 * LogRunnable, and shouldSend allows a send per key only after 30 seconds. lastSentTimes and
 * pendingCounts are per-key maps held on the instance. The constructor registers two named tasks:
 * one built from the session id, the other from the executor.
 */
package app.codec;

import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class MetricsLogger {
  private static final long THROTTLE_INTERVAL_MS = TimeUnit.SECONDS.toMillis(30);
  public static com.google.android.gms.internal.mlkit_vision_barcode.u_2<String> cachedId = null;
  public final String appVersion;
  public final EventCallback callback;
  public final Map<com.google.android.gms.internal.mlkit_vision_barcode.g0_2, Long> lastSentTimes = new HashMap<>();
  public final String packageName;
  public final Map<com.google.android.gms.internal.mlkit_vision_barcode.g0_2, com.google.android.gms.internal.mlkit_vision_barcode.w_2<Object, Long>> pendingCounts = new HashMap<>();
  public final async.NamedTask<String> primaryName;
  public final String sessionId;
  public final async.NamedTask<String> secondaryName;
  public final common.TaskExecutor timeSource;

  public MetricsLogger(Context context, common.TaskExecutor taskExecutor, EventCallback eventCallback, String sessionId) {
    this.packageName = context.getPackageName();
    this.appVersion = common.VersionReader.read(context);
    this.timeSource = taskExecutor;
    this.callback = eventCallback;
    this.sessionId = sessionId;
    this.primaryName = common.TaskProvider.get().register(new tasks.TokenTask(sessionId, 1));
    common.TaskProvider provider = common.TaskProvider.get();
    // A null executor fails here, after timeSource has already been assigned.
    Objects.requireNonNull(taskExecutor);
    this.secondaryName = provider.register(new tasks.ClockTask(taskExecutor, 1));
  }

  public static long percentile(List<Long> list, double percent) {
    // This is a nearest-rank pick by position. With 10 items and percent 90, rank = ceil(9.0) = 9,
    // so index 8 is returned. Percent 0 clamps to index 0. An empty list, or a percent above 100,
    // makes get throw IndexOutOfBoundsException.
    int rank = (int) Math.ceil((percent / 100.0d) * list.size());
    return list.get(Math.max(rank - 1, 0)).longValue();
  }

  public final void logEvent(events.LogEvent logEvent, com.google.android.gms.internal.mlkit_vision_barcode.g0_2 eventKey) {
    // Returns at once; the work runs later on the main executor.
    runtime.MainExecutor.INSTANCE.execute(new LogRunnable(this, logEvent, eventKey));
  }

  /** Allows a send when none happened yet for the key or the last one is older than 30 seconds. */
  public final boolean shouldSend(com.google.android.gms.internal.mlkit_vision_barcode.g0_2 eventKey, long now) {
    // The comparison is strict. If the last send was at 1000 ms, now = 31000 gives false and now =
    // 31001 gives true.
    return this.lastSentTimes.get(eventKey) == null || now - this.lastSentTimes.get(eventKey).longValue() > THROTTLE_INTERVAL_MS;
  }
}
