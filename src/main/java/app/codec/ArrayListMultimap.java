/*
 * List multimap that gives each new key an ArrayList of initial capacity 3, which ListMultimapBase
 * then wraps as a list view.
 */
package app.codec;

import java.util.ArrayList;
import java.util.Collection;

public final class ArrayListMultimap<K, V> extends ListMultimapBase<K, V> {
    public ArrayListMultimap() {
        super(new com.google.android.gms.internal.mlkit_vision_barcode.p_2<>());
    }

    @Override
    public final Collection c() {
        return new ArrayList(3);
    }
}
