package q8;

import java.util.Iterator;

/** An iterator that cannot remove. */
public abstract class c4_2<E> implements Iterator<E> {
    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
