package n7;

import android.content.Context;

import com.google.android.datatransport.runtime.TransportRuntime;

/** datatransport's TransportRuntime: b = initialize, a = getInstance, c = newFactory. */
public final class l_2 {
    private final TransportRuntime runtime;

    private l_2(TransportRuntime runtime) {
        this.runtime = runtime;
    }

    public static void b(Context context) {
        TransportRuntime.initialize(context);
    }

    public static l_2 a() {
        return new l_2(TransportRuntime.getInstance());
    }

    public r8.d0_2 c(l7.a_2 destination) {
        return new r8.d0_2(runtime.newFactory(destination.destination));
    }
}
