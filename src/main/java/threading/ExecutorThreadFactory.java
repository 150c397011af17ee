/*
 * Hands executors a new thread for each task; the thread takes its daemon status and priority from
 * the thread that calls newThread.
 */
package threading;

import java.util.concurrent.ThreadFactory;

/** Makes plain threads for executors. */
public final class ExecutorThreadFactory implements ThreadFactory {
    public static final ExecutorThreadFactory INSTANCE = new ExecutorThreadFactory();

    @Override
    public Thread newThread(Runnable r) {
        return new Thread(r);
    }
}
