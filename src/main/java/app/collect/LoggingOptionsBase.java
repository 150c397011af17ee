/*
 * Abstract settings type that answers EventSettings's getFormat and getPriority by forwarding to
 * two of its own abstract getters, so a subclass supplies only the five raw values.
 */
package app.collect;

public abstract class LoggingOptionsBase implements app.codec.EventSettings {
    public abstract String getLibraryName();
    public abstract boolean getEnableClearcut();
    public abstract boolean getEnableFirelog();
    public abstract k7.EventPriority getFirelogEventPriority();
    public abstract int getFirelogEventType();

    /** The event type picks the store an event is sent to. */
    @Override
    public int getFormat() {
        return getFirelogEventType();
    }

    @Override
    public k7.EventPriority getPriority() {
        return getFirelogEventPriority();
    }
}
