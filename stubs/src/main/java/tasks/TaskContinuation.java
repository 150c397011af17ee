// Stand-in name for Play services' Continuation.
package tasks;

public interface TaskContinuation {
    Object onReportEnqueued(NamedTask task);
}
