package app.collect;

/** Builds exception messages. */
public final class MessageHelpers {
    private MessageHelpers() {}

    /** prefix followed by value; capacity is the expected length. */
    public static String withValue(int capacity, String prefix, int value) {
        return new StringBuilder(capacity).append(prefix).append(value).toString();
    }
}
