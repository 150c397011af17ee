package k7;

/** Sends events (datatransport's Transport). */
public interface EventTransport<T> {
    void send(TransportEvent<T> event);
}
