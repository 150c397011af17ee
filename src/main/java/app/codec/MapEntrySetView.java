/*
 * An entry-set view whose size, isEmpty and clear all reach the backing map by casting this to
 * MapEntrySet, so an instance that is not a MapEntrySet throws ClassCastException there. removeAll
 * first tries SetHelpers.removeAllOf and, on UnsupportedOperationException, falls back to a path
 * driven by the argument's iterator. retainAll falls back in the same way: it collects the keys of
 * given entries that pass contains and retains only those keys in the delegate map's key set.
 * Subclasses supply contains.
 */
package app.codec;

import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;

import app.collect.MessageHelpers;
import app.collect.SetHelpers;

public abstract class MapEntrySetView<K, V> extends BaseEntrySet<Map.Entry<K, V>> {

    @Override
    public final void clear() {
        ((MapEntrySet) this).map.clear();
    }

    @Override
    public final boolean isEmpty() {
        return ((MapEntrySet) this).map.isEmpty();
    }

    @Override
    public final boolean removeAll(Collection<?> collection) {
        Objects.requireNonNull(collection);

        try {
            return SetHelpers.removeAllOf(this, collection);
        } catch (UnsupportedOperationException unused) {
            return SetHelpers.removeAllFrom(this, collection.iterator());
        }
    }

    @Override
    public final boolean retainAll(Collection<?> collection) {
        Objects.requireNonNull(collection);
        try {
            return super.retainAll(collection);
        } catch (UnsupportedOperationException unused) {
            // if the iterators don't support remove
            int size = collection.size();

            // Sizes the HashSet to fit the expected elements under its default 0.75 load factor.
            // Size 2 gives 3, size 12 gives 12/0.75+1 = 17, and 2^30 or more gives
            // Integer.MAX_VALUE.
            int expectedSize;
            if (size < 3) {
                if (size < 0) {
                    throw new IllegalArgumentException(MessageHelpers.withValue(52, "expectedSize cannot be negative but was: ", size));
                }
                expectedSize = size + 1;
            } else {
                if (size < 1073741824) {
                    expectedSize = (int) ((float) size / 0.75F + 1.0F);
                } else {
                    expectedSize = Integer.MAX_VALUE;
                }
            }
            HashSet<Object> set = new HashSet<>(expectedSize);

            for (Object element : collection) {
                // The cast to Map.Entry runs only after contains accepts the element.
                if (contains(element)) {
                    set.add(((Map.Entry) element).getKey());
                }
            }
            // Retaining on the delegate's key set drops every map entry whose key was not
            // collected, and returns whether the map changed.
            return ((MapEntrySet) this).map.delegate.keySet().retainAll(set);
        }
    }

    @Override
    public abstract boolean contains(Object object);

    @Override
    public final int size() {
        return ((MapEntrySet) this).map.size();
    }
}
