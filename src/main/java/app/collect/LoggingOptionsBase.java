package app.collect;

/**
 * MlkitLoggingOptions.equals compares through these getters, so other subclasses can match it.
 */
public abstract class LoggingOptionsBase {
    public abstract String getLibraryName();
    public abstract boolean getEnableClearcut();
    public abstract boolean getEnableFirelog();
    public abstract k7.d_2 getFirelogEventPriority();
    public abstract int getFirelogEventType();
}
