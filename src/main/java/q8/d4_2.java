package q8;

import java.util.ListIterator;

/** A list iterator that cannot change its list. */
public abstract class d4_2<E> extends c4_2<E> implements ListIterator<E> {
    @Override
    public final void set(E e) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void add(E e) {
        throw new UnsupportedOperationException();
    }
}
