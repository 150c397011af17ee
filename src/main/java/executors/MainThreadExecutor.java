/*
 * Posts each task to the main looper's queue, so it runs later even when submitted from the main
 * thread.
 */
package executors;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Runs each task on the main thread. */
public final class MainThreadExecutor implements Executor {
    public static volatile MainThreadExecutor instance;

    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable command) {
        // post returns false once the looper is quitting; the task is then refused.
        if (!handler.post(command)) {
            throw new java.util.concurrent.RejectedExecutionException(handler + " is shutting down");
        }
    }
}
