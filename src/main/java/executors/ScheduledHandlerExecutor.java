/*
 * Adapts an Android Handler to ScheduledExecutorService. execute posts the runnable as it is,
 * while schedule wraps the work in a DelayedTask that is both the posted runnable and the returned
 * future. Times use the uptime clock that postAtTime expects. submit and the other
 * AbstractExecutorService methods reach execute through their own FutureTask.
 */
package executors;

import android.os.Handler;
import android.os.SystemClock;

import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.Delayed;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Runs tasks, at once or after a delay, on the thread of a handler. It cannot be shut down, and
 * repeating tasks are not supported.
 */
public final class ScheduledHandlerExecutor extends AbstractExecutorService implements ScheduledExecutorService {
    private final Handler handler;

    public ScheduledHandlerExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        if (!handler.post(command)) {
            throw new RejectedExecutionException(handler + " is shutting down");
        }
    }

    @Override
    public ScheduledFuture<?> schedule(Runnable command, long delay, TimeUnit unit) {
        return schedule(Executors.callable(command), delay, unit);
    }

    @Override
    public <V> ScheduledFuture<V> schedule(Callable<V> callable, long delay, TimeUnit unit) {
        // Delay converts to milliseconds by truncation, so 1500 microseconds becomes 1 ms; a 2
        // second delay scheduled at uptime 10000 runs at 12000.
        long runAt = SystemClock.uptimeMillis() + TimeUnit.MILLISECONDS.convert(delay, unit);
        DelayedTask<V> task = new DelayedTask<>(callable, runAt);
        // When posting fails no task is queued, so throwing keeps a future that would never run
        // from being returned.
        if (!handler.postAtTime(task, runAt)) {
            throw new RejectedExecutionException(handler + " is shutting down");
        }
        return task;
    }

    @Override
    public ScheduledFuture<?> scheduleAtFixedRate(Runnable command, long initialDelay, long period, TimeUnit unit) {
        throw new UnsupportedOperationException("scheduleAtFixedRate is not supported");
    }

    @Override
    public ScheduledFuture<?> scheduleWithFixedDelay(Runnable command, long initialDelay, long delay, TimeUnit unit) {
        throw new UnsupportedOperationException("scheduleWithFixedDelay is not supported");
    }

    @Override
    public void shutdown() {
        throw new UnsupportedOperationException("this executor cannot be shut down");
    }

    @Override
    public List<Runnable> shutdownNow() {
        throw new UnsupportedOperationException("this executor cannot be shut down");
    }

    @Override
    public boolean isShutdown() {
        return false;
    }

    @Override
    public boolean isTerminated() {
        return false;
    }

    @Override
    public boolean awaitTermination(long timeout, TimeUnit unit) {
        throw new UnsupportedOperationException("this executor cannot be shut down");
    }

    /**
     * A FutureTask, so running it on the handler stores the callable's result or exception for
     * get().
     */
    private final class DelayedTask<V> extends FutureTask<V> implements ScheduledFuture<V> {
        private final long runAt;

        DelayedTask(Callable<V> callable, long runAt) {
            super(callable);
            this.runAt = runAt;
        }

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            // Unposting first keeps the handler from calling run; FutureTask.cancel then marks the
            // future cancelled, and a run already started is not stopped by the removal.
            handler.removeCallbacks(this);
            return super.cancel(mayInterruptIfRunning);
        }

        @Override
        public long getDelay(TimeUnit unit) {
            // Negative once runAt has passed.
            return unit.convert(runAt - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
        }

        @Override
        public int compareTo(Delayed other) {
            // Orders by remaining delay, as Delayed requires; other may be any Delayed and is
            // compared by its own getDelay.
            return Long.compare(getDelay(TimeUnit.MILLISECONDS), other.getDelay(TimeUnit.MILLISECONDS));
        }
    }
}
