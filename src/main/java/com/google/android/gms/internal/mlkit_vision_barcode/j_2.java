package com.google.android.gms.internal.mlkit_vision_barcode;

import java.util.Collection;
import java.util.Map;

/**
 * A multimap kept in a map from each key to the collection of its values: c makes the collection
 * of a new key, b wraps a key's collection as the view callers get.
 */
public abstract class j_2<K, V> {
    public final Map v;

    public j_2(Map map) {
        this.v = map;
    }

    /** The collection of a new key; a subclass that stores values says which kind. */
    public Collection c() {
        throw new UnsupportedOperationException();
    }

    public abstract Collection b(Object key, Collection collection);
}
