// Stand-in for ML Kit's task that yields the id the logger sends with its events: here the time
// the task ran, in ms.
package tasks;

import java.util.concurrent.Callable;

import common.TaskExecutor;

public final class ClockTask implements Callable<String> {
    private final TaskExecutor source;

    /** kind: which of ML Kit's tasks this is; there is one kind here. */
    public ClockTask(TaskExecutor source, int kind) {
        this.source = source;
    }

    @Override
    public String call() {
        return String.valueOf(System.currentTimeMillis());
    }
}
