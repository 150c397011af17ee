package r8;

import com.google.android.datatransport.TransportFactory;

/** The factory of transports to one destination. */
public final class d0_2 {
    public final TransportFactory factory;

    public d0_2(TransportFactory factory) {
        this.factory = factory;
    }
}
