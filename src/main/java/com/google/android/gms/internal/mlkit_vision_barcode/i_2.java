package com.google.android.gms.internal.mlkit_vision_barcode;

import java.util.AbstractList;
import java.util.List;

/** The values of one key of a multimap, as a list view of the key's list. */
public class i_2 extends AbstractList<Object> {
    public final j_2 multimap;
    public final Object key;
    public final List<Object> delegate;
    /** The view this one was made from, or null. */
    public final i_2 ancestor;

    @SuppressWarnings("unchecked")
    public i_2(j_2 multimap, Object key, List list, i_2 ancestor) {
        this.multimap = multimap;
        this.key = key;
        this.delegate = list;
        this.ancestor = ancestor;
    }

    @Override
    public Object get(int index) {
        return delegate.get(index);
    }

    @Override
    public int size() {
        return delegate.size();
    }

    @Override
    public Object set(int index, Object element) {
        return delegate.set(index, element);
    }

    @Override
    public void add(int index, Object element) {
        delegate.add(index, element);
    }

    @Override
    public Object remove(int index) {
        return delegate.remove(index);
    }
}
