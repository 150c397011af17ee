package com.google.android.gms.internal.mlkit_vision_barcode;

import java.util.List;

/** A multimap whose values for a key form a list: a = the list for a key. */
public interface w_2<K, V> {
    List<V> a(Object key);
}
