// Stand-in for androidx.concurrent's CallbackToFutureAdapter (Resolver / Completer).
package futures;

public final class CompleterAdapter {
    private CompleterAdapter() {}

    public interface Attacher {
        Object attachCompleter(ResultCompleter completer);
    }

    /**
     * Lacks the real Completer's setCancelled method.
     */
    public interface ResultCompleter {
        boolean set(Object value);

        boolean setException(Throwable t);
    }
}
