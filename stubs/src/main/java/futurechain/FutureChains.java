// Stand-in for CameraX's Futures helpers: propagate a future's result to a completer.
package futurechain;

import futures.CompleterAdapter;
import java.util.concurrent.Executor;
import java.util.function.Function;
import listenable.ObservableFuture;

public final class FutureChains {
    public static final Function<Object, Object> identity = value -> value;

    private FutureChains() {}

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void propagate(boolean propagateCancellation, ObservableFuture input, Function<Object, Object> function,
                                 CompleterAdapter.ResultCompleter completer, Executor executor) {
        // propagateCancellation is ignored; CameraX then cancels input once the completer's future
        // is cancelled.
        input.addListener(() -> {
            try {
                completer.set(function.apply(input.get()));
            } catch (Exception e) {
                completer.setException(e);
            }
        }, executor);
    }
}
