// Stand-in for datatransport's SynchronizationGuard.
package sync;

public final class Guard {
    private Guard() {}

    public interface GuardedWork {
        Object execute();
    }
}
