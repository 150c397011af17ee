/*
 * Fixed list over an Object array whose first size slots are the elements. get checks the index
 * against size, not the array length, and the internal-array methods expose that same range from 0
 * to size, so callers can copy it directly.
 */
package app.collect;

import v5.Preconditions;

public final class ImmutableArrayList<E> extends ImmutableList<E> {

    public static final ImmutableList<Object> EMPTY = new ImmutableArrayList<>(new Object[0], 0);

    public final transient Object[] elements;
    public final transient int size;

    public ImmutableArrayList(Object[] elements, int size) {
        this.elements = elements;
        this.size = size;
    }

    @Override
    public final E get(int index) {
        // With size 3, only indexes 0 to 2 pass, even if the backing array is longer.
        Preconditions.checkElementIndex(index, size, "index");
        @SuppressWarnings("unchecked")
        E e = (E) elements[index];
        return e;
    }

    // Copies to dst from pos and returns the next free position.
    @Override
    public final int copyIntoArray(Object[] dst, int pos) {
        // dst needs size slots from pos, or arraycopy throws IndexOutOfBoundsException.
        System.arraycopy(elements, 0, dst, pos, size);
        // E.g. pos 2 and size 3 fill dst[2] to dst[4] and return 5.
        return pos + size;
    }

    @Override
    public final Object[] internalArray() {
        return elements;
    }

    @Override
    public final int internalArrayStart() {
        return 0;
    }

    @Override
    public final int internalArrayEnd() {
        return size;
    }

    @Override
    public final int size() {
        return size;
    }
}
