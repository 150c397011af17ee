package executors;

import java.util.concurrent.ScheduledExecutorService;

/** Holds the shared scheduled executor of the main thread. */
public final class MainScheduledExecutor {
    public static volatile ScheduledExecutorService instance;

    private MainScheduledExecutor() {
    }
}
