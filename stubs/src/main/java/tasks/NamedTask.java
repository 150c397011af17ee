// Stand-in name for a Play services Task as seen by continuations.
package tasks;

public interface NamedTask {
    boolean isSuccessful();

    Object getResult();

    Exception getException();
}
