package k7;

/** An event with the given code (null for none), payload and priority. */
public final class a_2<T> extends c_2<T> {
    private final Integer code;
    private final T payload;
    private final d_2 priority;

    public a_2(Integer code, T payload, d_2 priority) {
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
    public d_2 getPriority() {
        return priority;
    }
}
