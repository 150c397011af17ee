package app.collect;

import java.util.AbstractSet;

import q8.UnmodifiableIterator;

/**
 * An immutable set. isHashCodeFast tells whether hashCode is cheap; the array methods are as
 * in ImmutableList.
 */
public abstract class ImmutableSet<E> extends AbstractSet<E> {
    /** The elements as a list, made on first use. */
    public transient ImmutableList<E> asList;

    public abstract UnmodifiableIterator unmodifiableIterator();

    public boolean isHashCodeFast() {
        return false;
    }

    public int copyIntoArray(Object[] dst, int offset) {
        for (E element : this) {
            dst[offset++] = element;
        }
        return offset;
    }

    /** The backing array, or null when the set has none. */
    public Object[] internalArray() {
        return null;
    }

    public int internalArrayStart() {
        throw new UnsupportedOperationException();
    }

    public int internalArrayEnd() {
        throw new UnsupportedOperationException();
    }
}
