package k7;

import com.google.android.datatransport.Event;

/** An event to send (datatransport's Event): its code, payload and priority. */
public abstract class TransportEvent<T> {
    public abstract Integer getCode();

    public abstract T getPayload();

    public abstract EventPriority getPriority();

    /** An event of the highest priority, without a code. */
    public static <T> TransportEvent<T> ofUrgent(T payload) {
        return new SimpleTransportEvent<>(null, payload, EventPriority.HIGHEST);
    }

    /** The same event as datatransport's own. */
    public final Event<T> toEvent() {
        Integer code = getCode();
        switch (getPriority()) {
            case VERY_LOW:
                return code == null ? Event.ofTelemetry(getPayload()) : Event.ofTelemetry(code, getPayload());
            case HIGHEST:
                return code == null ? Event.ofUrgent(getPayload()) : Event.ofUrgent(code, getPayload());
            default:
                return code == null ? Event.ofData(getPayload()) : Event.ofData(code, getPayload());
        }
    }
}
