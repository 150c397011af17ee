/*
 * Iterator that yields one element: the first next returns it and sets done, so hasNext turns
 * false and any later next throws.
 */
package app.collect;

import java.util.NoSuchElementException;

import q8.UnmodifiableIterator;

/** Yields one element once. */
public final class SingletonIterator<E> extends UnmodifiableIterator<E> {
    private final E element;
    /**
     * Starts false and is never reset once set.
     */
    private boolean done;

    public SingletonIterator(E element) {
        this.element = element;
    }

    @Override
    public boolean hasNext() {
        return !done;
    }

    @Override
    public E next() {
        if (done) {
            throw new NoSuchElementException();
        }
        done = true;
        return element;
    }
}
