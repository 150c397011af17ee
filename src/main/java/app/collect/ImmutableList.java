package app.collect;

import java.util.AbstractList;
import java.util.NoSuchElementException;
import java.util.RandomAccess;

import q8.UnmodifiableListIterator;

/**
 * An immutable list. internalArray, internalArrayStart and internalArrayEnd give the backing
 * array, if the list has one, and the range of it the list uses.
 */
public abstract class ImmutableList<E> extends AbstractList<E> implements RandomAccess {
    /** The first size elements of the array, without a copy; the empty list for size 0. */
    @SuppressWarnings("unchecked")
    public static <E> ImmutableList<E> asImmutableList(Object[] elements, int size) {
        return size == 0 ? (ImmutableList<E>) ImmutableArrayList.EMPTY : new ImmutableArrayList<>(elements, size);
    }

    public int copyIntoArray(Object[] dst, int offset) {
        int size = size();
        for (int index = 0; index < size; index++) {
            dst[offset + index] = get(index);
        }
        return offset + size;
    }

    /** The backing array, or null when the list has none. */
    public Object[] internalArray() {
        return null;
    }

    public int internalArrayStart() {
        throw new UnsupportedOperationException();
    }

    public int internalArrayEnd() {
        throw new UnsupportedOperationException();
    }

    @Override
    public UnmodifiableListIterator<E> listIterator(int index) {
        v5.Preconditions.checkElementIndex(index, size() + 1, "index");
        return new UnmodifiableListIterator<E>() {
            private int position = index;

            @Override
            public boolean hasNext() {
                return position < size();
            }

            @Override
            public E next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                return get(position++);
            }

            @Override
            public boolean hasPrevious() {
                return position > 0;
            }

            @Override
            public E previous() {
                if (!hasPrevious()) {
                    throw new NoSuchElementException();
                }
                return get(--position);
            }

            @Override
            public int nextIndex() {
                return position;
            }

            @Override
            public int previousIndex() {
                return position - 1;
            }
        };
    }
}
