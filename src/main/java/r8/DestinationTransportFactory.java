package r8;

import com.google.android.datatransport.TransportFactory;

/** The factory of transports to one destination. */
public final class DestinationTransportFactory {
    public final TransportFactory factory;

    public DestinationTransportFactory(TransportFactory factory) {
        this.factory = factory;
    }
}
