// Stand-in for ML Kit's shared preferences manager, which its logger keeps as its time source.
package common;

public class TaskExecutor {
}
