package app.collect;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

/** removeAll for sets, without calling the set's own removeAll. */
public final class SetHelpers {
    private SetHelpers() {}

    /** Walks the smaller side: the set when the collection is a larger set, else the collection. */
    public static boolean removeAllOf(Set<?> set, Collection<?> collection) {
        if (collection instanceof Set && collection.size() > set.size()) {
            boolean changed = false;
            for (Iterator<?> it = set.iterator(); it.hasNext(); ) {
                if (collection.contains(it.next())) {
                    it.remove();
                    changed = true;
                }
            }
            return changed;
        }
        return removeAllFrom(set, collection.iterator());
    }

    public static boolean removeAllFrom(Set<?> set, Iterator<?> iterator) {
        boolean changed = false;
        while (iterator.hasNext()) {
            changed |= set.remove(iterator.next());
        }
        return changed;
    }
}
