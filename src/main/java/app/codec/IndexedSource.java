/*
 * Iterates index 0 up to size() of a p_2 and hands each index to getItem. remove deletes the index
 * last returned and sets next back to it.
 */
package app.codec;

import java.util.Iterator;
import java.util.NoSuchElementException;

import com.google.android.gms.internal.mlkit_vision_barcode.p_2;

/** Walks a p_2 by index; getItem gives what each index yields. */
public abstract class IndexedSource implements Iterator<Object> {
    private final p_2 map;
    private int next;
    /**
     * -1 means nothing to remove, both before the first next and after each remove, so a second
     * remove in a row throws IllegalStateException.
     */
    private int last = -1;

    public IndexedSource(p_2 map) {
        this.map = map;
    }

    public abstract Object getItem(int index);

    @Override
    public boolean hasNext() {
        return next < map.size();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        last = next++;
        return getItem(last);
    }

    @Override
    public void remove() {
        if (last < 0) {
            throw new IllegalStateException();
        }
        map.removeAt(last);
        next = last;
        last = -1;
    }
}
