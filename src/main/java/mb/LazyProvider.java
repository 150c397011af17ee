package mb;

/** A provider that asks its delegate once, on first use, and keeps the value (Firebase's Lazy). */
public final class o_2<T> implements hc.b_2<T> {
    private hc.b_2<T> provider;
    private volatile T value;

    public o_2(hc.b_2<T> provider) {
        this.provider = provider;
    }

    @Override
    public T get() {
        T result = value;
        if (result == null) {
            synchronized (this) {
                result = value;
                if (result == null) {
                    result = provider.get();
                    value = result;
                    provider = null;
                }
            }
        }
        return result;
    }
}
