/*
 * Implements a small map by linear search over two parallel arrays that start at capacity four and
 * double when full. Every lookup, put and remove goes through indexOf, so each costs time in
 * proportion to the size. Entries keep insertion order because put appends and removeAt shifts
 * later entries down.
 */
package com.google.android.gms.internal.mlkit_vision_barcode;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.codec.SingleItemAdapter;

/**
 * A map kept in two arrays: v holds the keys and w the values, entry i at index i of each, in the
 * order of insertion.
 */
public final class p_2<K, V> extends AbstractMap<K, V> {
    public Object[] v = new Object[4];
    public Object[] w = new Object[4];
    /**
     * Count of used slots; every slot from size up to the array length holds null.
     */
    private int size;

    private int indexOf(Object key) {
        // Objects.equals lets a null key be stored and found like any other.
        for (int i = 0; i < size; i++) {
            if (Objects.equals(v[i], key)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public boolean containsKey(Object key) {
        return indexOf(key) >= 0;
    }

    @Override
    @SuppressWarnings("unchecked")
    public V get(Object key) {
        int index = indexOf(key);
        // Null both for a missing key and for a key mapped to null; containsKey tells them apart.
        return index < 0 ? null : (V) w[index];
    }

    @Override
    @SuppressWarnings("unchecked")
    public V put(K key, V value) {
        int index = indexOf(key);
        if (index >= 0) {
            V old = (V) w[index];
            w[index] = value;
            return old;
        }
        // A fifth key arriving at size 4 grows both arrays to 8 before it is stored.
        if (size == v.length) {
            v = Arrays.copyOf(v, size * 2);
            w = Arrays.copyOf(w, size * 2);
        }
        v[size] = key;
        w[size] = value;
        size++;
        return null;
    }

    @Override
    @SuppressWarnings("unchecked")
    public V remove(Object key) {
        int index = indexOf(key);
        if (index < 0) {
            return null;
        }
        V old = (V) w[index];
        removeAt(index);
        return old;
    }

    /** Removes entry index; the later entries move down by one. */
    public void removeAt(int index) {
        // Moves size - index - 1 entries: removing index 1 of 4 shifts entries 2 and 3 down to 1
        // and 2, then the old slot 3 is cleared so no stale reference stays.
        System.arraycopy(v, index + 1, v, index, size - index - 1);
        System.arraycopy(w, index + 1, w, index, size - index - 1);
        size--;
        v[size] = null;
        w[size] = null;
    }

    @Override
    public void clear() {
        // Nulls only the used slots; the arrays keep their grown capacity.
        Arrays.fill(v, 0, size, null);
        Arrays.fill(w, 0, size, null);
        size = 0;
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        return new AbstractSet<Map.Entry<K, V>>() {
            @Override
            @SuppressWarnings("unchecked")
            public Iterator<Map.Entry<K, V>> iterator() {
                return (Iterator) new SingleItemAdapter(p_2.this);
            }

            @Override
            public int size() {
                return size;
            }
        };
    }
}
