// Stand-in for datatransport's SQLiteEventStore: its database operation and event metadata.
package persistence;

public final class SqlEventStore {
    private SqlEventStore() {}

    public interface Operation {
        Object execute();
    }

    public static final class EventMetadata {
        public final String key;
        public final String value;
        public final Object extra;

        public EventMetadata(String key, String value, Object extra) {
            this.key = key;
            this.value = value;
            this.extra = extra;
        }
    }
}
