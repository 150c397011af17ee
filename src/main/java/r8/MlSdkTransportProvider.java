package r8;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.Transport;

/**
 * Makes the ML Kit SDK's transport of byte payloads: kind 2 sends them as JSON, any other kind as
 * protobuf.
 */
public final class MlSdkTransportProvider implements hc.Provider<k7.EventTransport<byte[]>> {
    private final DestinationTransportFactory factory;
    private final int kind;

    public MlSdkTransportProvider(DestinationTransportFactory factory, int kind) {
        this.factory = factory;
        this.kind = kind;
    }

    @Override
    public k7.EventTransport<byte[]> get() {
        Transport<byte[]> transport = factory.factory.getTransport(
                "FIREBASE_ML_SDK", byte[].class, Encoding.of(kind == 2 ? "json" : "proto"), bytes -> bytes);
        return event -> transport.send(event.toEvent());
    }
}
