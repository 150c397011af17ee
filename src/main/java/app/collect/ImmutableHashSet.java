/*
 * Immutable set that keeps its elements twice: in the first size slots of elements, used for
 * copying and iteration, and in an open-addressed hashTable probed by contains. Iteration goes
 * through a list view over elements that is built on first use and cached in asList. hashCode
 * returns the value passed to the constructor, so isHashCodeFast always returns true. EMPTY has a
 * null table, which contains treats as holding nothing.
 */
package app.collect;

import java.util.Iterator;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;
import q8.UnmodifiableIterator;

public final class ImmutableHashSet<E> extends ImmutableSet<E> {

    public static final ImmutableHashSet<Object> EMPTY =
        new ImmutableHashSet<>(
            new Object[0],
            0,
            null,
            0,
            0);

    public final transient Object[] elements;
    public final transient Object[] hashTable;
    public final transient int hashCodeValue;
    public final transient int hashMask;
    public final transient int size;

    /**
     * Nothing is checked here. The table length must exceed the mask and keep at least one null
     * slot, or contains can index out of bounds or never stop on a missing object.
     */
    public ImmutableHashSet(Object[] elements, int hashCode, Object[] hashTable, int mask, int size) {
        this.elements = elements;
        this.hashTable = hashTable;
        this.hashMask = mask;
        this.hashCodeValue = hashCode;
        this.size = size;
    }

    // Open addressing: probes successive slots until a match or an empty slot.
    @Override
    public final boolean contains(@NullableDecl Object object) {
        final Object[] hashTab = hashTable;
        if (object == null || hashTab == null) {
            return false;
        }

        // Probing wraps through the mask: with mask 7 and smeared hash 7, slot 7 is checked, then
        // 8 & 7 gives slot 0.
        for (int hash = Hashing.smear(object.hashCode());; hash++) {
            hash &= hashMask;
            Object current = hashTab[hash];
            if (current == null) {
                return false;
            }
            else if (current.equals(object)) {
                return true;
            }
        }
    }

    // Copies to dst from offset and returns the next free offset.
    @Override
    public final int copyIntoArray(Object[] dst, int offset) {
        // dst needs size slots from the offset, or arraycopy throws IndexOutOfBoundsException.
        System.arraycopy(elements, 0, dst, offset, size);
        return offset + size;
    }

    // The list view is created on first use and cached in asList.
    @Override
    public final Iterator<E> iterator() {
        // asList is read into a local, so the null check and the returned iterator use the same
        // list.
        ImmutableList<E> list = asList;
        if (list == null) {
            list = buildList();
            asList = list;
        }
        return list.listIterator(0);
    }

    @Override
    public final UnmodifiableIterator unmodifiableIterator() {
        ImmutableList<E> list = asList;
        if (list == null) {
            list = buildList();
            asList = list;
        }
        return list.listIterator(0);
    }

    public final ImmutableList<E> buildList() {
        return ImmutableList.asImmutableList(elements, size);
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
    public final int hashCode() {
        return hashCodeValue;
    }

    @Override
    public final boolean isHashCodeFast() {
        return true;
    }

    @Override
    public final int size() {
        return size;
    }
}
