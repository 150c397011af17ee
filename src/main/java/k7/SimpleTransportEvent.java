/*
 * Holds a code, payload and priority fixed at construction and returns them unchanged, so
 * TransportEvent.toEvent can choose datatransport's event factory from them.
 */
package k7;

/** An event with the given code (null for none), payload and priority. */
public final class SimpleTransportEvent<T> extends TransportEvent<T> {
    /**
     * A null code selects the factories without a code.
     */
    private final Integer code;
    private final T payload;
    private final EventPriority priority;

    public SimpleTransportEvent(Integer code, T payload, EventPriority priority) {
        this.code = code;
        this.payload = payload;
        this.priority = priority;
    }

    @Override
    public Integer getCode() {
        return code;
    }

    @Override
    public T getPayload() {
        return payload;
    }

    @Override
    public EventPriority getPriority() {
        return priority;
    }
}
