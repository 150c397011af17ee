package app.codec;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

/** The entry set of a map, map; the map's entries are those of its delegate. */
public abstract class MapEntrySet<K, V> extends MapEntrySetView<K, V> {
    public final Backing<K, V> map;

    public MapEntrySet(Backing<K, V> map) {
        this.map = map;
    }

    public static class Backing<K, V> extends AbstractMap<K, V> {
        public final Map<K, V> delegate;

        public Backing(Map<K, V> delegate) {
            this.delegate = delegate;
        }

        @Override
        public Set<Map.Entry<K, V>> entrySet() {
            return delegate.entrySet();
        }
    }
}
