/*
 * Exposes one slot of a p_2 as a Map.Entry that reads and writes the map's arrays on every call,
 * holding no copy of its own.
 */
package com.google.android.gms.internal.mlkit_vision_barcode;

import java.util.Map;
import java.util.Objects;

/** Entry index of a p_2, read through to the map's arrays. */
public final class o_2 implements Map.Entry<Object, Object> {
    private final p_2 map;
    /**
     * Fixed at creation: after removeAt shifts entries down, this entry reads whatever now sits at
     * that index.
     */
    private final int index;

    public o_2(p_2 map, int index) {
        this.map = map;
        this.index = index;
    }

    @Override
    public Object getKey() {
        return map.v[index];
    }

    @Override
    public Object getValue() {
        return map.w[index];
    }

    @Override
    public Object setValue(Object value) {
        Object old = map.w[index];
        map.w[index] = value;
        return old;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Map.Entry)) {
            return false;
        }
        Map.Entry<?, ?> entry = (Map.Entry<?, ?>) other;
        return Objects.equals(getKey(), entry.getKey()) && Objects.equals(getValue(), entry.getValue());
    }

    /**
     * Key and value hashes combined by XOR, null counting as 0, so equal entries hash alike.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(getKey()) ^ Objects.hashCode(getValue());
    }
}
