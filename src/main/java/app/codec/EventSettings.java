package app.codec;

/** How CachedEntryStore sends an event: its format (0 primary, else secondary) and priority. */
public interface EventSettings {
    int getFormat();

    k7.EventPriority getPriority();
}
