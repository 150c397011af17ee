// Stand-in name for Play services' SuccessContinuation.
package tasks;

public interface ResultContinuation {
    NamedTask toTask(Object value);
}
