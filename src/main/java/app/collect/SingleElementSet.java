/*
 * Immutable set of one element that answers contains, copying, iteration and toString straight
 * from that element, with no backing array. Its hash code is the element's hash, either computed
 * on first request and stored in hashCodeValue or given up front by the two-argument constructor.
 * isHashCodeFast reports whether it is stored yet.
 */
package app.collect;

import java.util.Iterator;
import java.util.Objects;

import q8.UnmodifiableIterator;

public final class SingleElementSet<E> extends ImmutableSet<E> {

    public final transient E element;

    // Computed lazily; 0 means not computed yet.
    public transient int hashCodeValue;

    public SingleElementSet(E object) {
        // Null is rejected here; the two-argument constructor does no such check.
        Objects.requireNonNull(object);
        this.element = object;
    }

    @Override
    public final boolean contains(Object object) {
        return element.equals(object);
    }

    // Writes at offset and returns the next free offset.
    @Override
    public final int copyIntoArray(Object[] dst, int offset) {
        // dst must have a slot at offset.
        dst[offset] = element;
        return offset + 1;
    }

    @Override
    public final UnmodifiableIterator unmodifiableIterator() {
        return new SingletonIterator(element);
    }

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public final Iterator<E> iterator() {
        return new SingletonIterator(element);
    }

    @Override
    public final int hashCode() {
        int code = hashCodeValue;
        // An element whose hash is 0 is rehashed on every call, and isHashCodeFast stays false for
        // it.
        if (code == 0) {
            hashCodeValue =
                (code = element.hashCode());
        }
        return code;
    }

    @Override
    public final boolean isHashCodeFast() {
        return hashCodeValue != 0;
    }

    @Override
    public final String toString() {
        String elementToString = element.toString();
        // Capacity is the text length plus 2 for the brackets; e.g. an element printing ab gives
        // capacity 4 and the result [ab].
        return new StringBuilder(String.valueOf(elementToString).length() + 2)
            .append('[')
            .append(elementToString)
            .append(']')
            .toString();
    }

    public SingleElementSet(E object, int hashCode) {
        this.element = object;
        this.hashCodeValue = hashCode;
    }
}
