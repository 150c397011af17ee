/*
 * Immutable holder for five logging settings (a library name, two flags, an event priority and an
 * event type), fixed by the constructor and exposed through the getters LoggingOptionsBase
 * requires. equals, hashCode and toString all read the same five values, so two instances built
 * from equal arguments compare equal and hash alike.
 */
package app.collect;

public final class MlkitLoggingOptions extends LoggingOptionsBase {

    public final String libraryName;
    public final boolean enableClearcut;
    public final boolean enableFirelog;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Comparison goes through the base class's getters, so any LoggingOptionsBase subclass
        // reporting the same five values counts as equal. A null libraryName or
        // firelogEventPriority here throws NullPointerException.
        if (obj instanceof LoggingOptionsBase) {
            LoggingOptionsBase loggingOptionsBase = (LoggingOptionsBase) obj;
            if (this.libraryName.equals(loggingOptionsBase.getLibraryName()) && this.enableClearcut == loggingOptionsBase.getEnableClearcut() && this.enableFirelog == loggingOptionsBase.getEnableFirelog() && this.firelogEventPriority.equals(loggingOptionsBase.getFirelogEventPriority()) && this.firelogEventType == loggingOptionsBase.getFirelogEventType()) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each step xors in one field and multiplies by 1000003, in the same field order as
        // equals. A true flag contributes 1231 and a false one 1237, the values Boolean.hashCode
        // uses.
        return ((((((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ (true != this.enableClearcut ? 1237 : 1231)) * 1000003) ^ (true != this.enableFirelog ? 1237 : 1231)) * 1000003 ^ this.firelogEventPriority.hashCode()) * 1000003 ^ this.firelogEventType;
    }

    @Override
    public final String toString() {
        String str = this.libraryName;
        boolean z = this.enableClearcut;
        boolean z2 = this.enableFirelog;
        String valueOf = String.valueOf(this.firelogEventPriority);
        int i = this.firelogEventType;
        // 129 is the 108 characters of fixed text plus up to 5 for each boolean and 11 for the
        // int, so the builder only grows past its start size when a name or priority is longer
        // than its estimate.
        StringBuilder sb = new StringBuilder(String.valueOf(str).length() + 129 + valueOf.length());
        sb.append("MLKitLoggingOptions{libraryName=");
        sb.append(str);
        sb.append(", enableClearcut=");
        sb.append(z);
        sb.append(", enableFirelog=");
        sb.append(z2);
        sb.append(", firelogEventPriority=");
        sb.append(valueOf);
        sb.append(", firelogEventType=");
        sb.append(i);
        sb.append("}");
        return sb.toString();
    }

    public final k7.EventPriority firelogEventPriority;
    public final int firelogEventType;

    /**
     * No argument is checked, so a null name or priority only shows up later, in equals or
     * hashCode.
     */
    public MlkitLoggingOptions(String str, boolean z, boolean z2, k7.EventPriority eventPriority, int i) {
        this.libraryName = str;
        this.enableClearcut = z;
        this.enableFirelog = z2;
        this.firelogEventPriority = eventPriority;
        this.firelogEventType = i;
    }

    @Override
    public final String getLibraryName() {
        return this.libraryName;
    }

    @Override
    public final boolean getEnableClearcut() {
        return this.enableClearcut;
    }

    @Override
    public final boolean getEnableFirelog() {
        return this.enableFirelog;
    }

    @Override
    public final k7.EventPriority getFirelogEventPriority() {
        return this.firelogEventPriority;
    }

    @Override
    public final int getFirelogEventType() {
        return this.firelogEventType;
    }
}
