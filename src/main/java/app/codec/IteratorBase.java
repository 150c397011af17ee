package app.codec;

import java.util.Iterator;

/** An iterator that passes every call to the one it was given. */
public class IteratorBase implements Iterator<Object> {
    private final Iterator<?> delegate;

    public IteratorBase(Iterator<?> delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public Object next() {
        return delegate.next();
    }

    @Override
    public void remove() {
        delegate.remove();
    }
}
