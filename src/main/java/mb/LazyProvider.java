package mb;

/** A provider that asks its delegate once, on first use, and keeps the value (Firebase's Lazy). */
public final class LazyProvider<T> implements hc.Provider<T> {
    private hc.Provider<T> provider;
    private volatile T value;

    public LazyProvider(hc.Provider<T> provider) {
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
