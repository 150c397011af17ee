// Stand-in for ML Kit's task executor: runs each registered task once on one background thread.
package common;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

import async.NamedTask;

public final class TaskProvider {
    public static final TaskProvider DEFAULT = new TaskProvider();

    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "TaskProvider");
        thread.setDaemon(true);
        return thread;
    });

    public static TaskProvider get() {
        return DEFAULT;
    }

    public <T> NamedTask<T> register(Callable<T> task) {
        Scheduled<T> scheduled = new Scheduled<>(task);
        executor.execute(scheduled);
        return scheduled;
    }

    /**
     * A blocking FutureTask; a Play services Task is no Future and reports to listeners instead.
     */
    private static final class Scheduled<T> extends FutureTask<T> implements NamedTask<T> {
        Scheduled(Callable<T> task) {
            super(task);
        }
    }
}
