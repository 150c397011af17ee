/*
 * Wraps datatransport's TransportRuntime. initialize must run with a context before getInstance,
 * which wraps the current runtime in a new handle on each call. newFactory unwraps the destination
 * and wraps the runtime's factory for it.
 */
package n7;

import android.content.Context;

import com.google.android.datatransport.runtime.TransportRuntime;

/** datatransport's TransportRuntime. */
public final class TransportRuntimeHandle {
    private final TransportRuntime runtime;

    private TransportRuntimeHandle(TransportRuntime runtime) {
        this.runtime = runtime;
    }

    public static void initialize(Context context) {
        TransportRuntime.initialize(context);
    }

    public static TransportRuntimeHandle getInstance() {
        return new TransportRuntimeHandle(TransportRuntime.getInstance());
    }

    public r8.DestinationTransportFactory newFactory(l7.EventDestination destination) {
        return new r8.DestinationTransportFactory(runtime.newFactory(destination.destination));
    }
}
