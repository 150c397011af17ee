package r8;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.Transport;

/**
 * Makes the ML Kit SDK's transport of byte payloads: kind 2 sends them as JSON, any other kind as
 * protobuf.
 */
public final class x_2 implements hc.b_2<k7.f_2<byte[]>> {
    private final d0_2 factory;
    private final int kind;

    public x_2(d0_2 factory, int kind) {
        this.factory = factory;
        this.kind = kind;
    }

    @Override
    public k7.f_2<byte[]> get() {
        Transport<byte[]> transport = factory.factory.getTransport(
                "FIREBASE_ML_SDK", byte[].class, Encoding.of(kind == 2 ? "json" : "proto"), bytes -> bytes);
        return event -> transport.send(event.toEvent());
    }
}
