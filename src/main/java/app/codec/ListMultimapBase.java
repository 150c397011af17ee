/*
 * Multimap whose a(key) returns a list view. The view wraps the collection stored in v, or a fresh
 * c() collection when the key is absent.
 */
package app.codec;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.RandomAccess;

public class ListMultimapBase<K, V> extends com.google.android.gms.internal.mlkit_vision_barcode.j_2
        implements com.google.android.gms.internal.mlkit_vision_barcode.w_2 {
    public ListMultimapBase(Map map) {
        super(map);
    }

    @Override
    public final List a(Object obj) {
        Collection collection = (Collection) this.v.get(obj);
        if (collection == null) {
            // The fresh collection is only wrapped here; this method does not put it into v.
            collection = c();
        }
        return (List) b(obj, collection);
    }

    @Override
    public final Collection b(Object obj, Collection collection) {
        // Every value collection must be a List, or this cast throws. ArrayListMultimap's
        // ArrayList is RandomAccess, so it gets the e_2 wrapper.
        List list = (List) collection;
        return list instanceof RandomAccess
                ? new com.google.android.gms.internal.mlkit_vision_barcode.e_2(this, obj, list, null)
                : new com.google.android.gms.internal.mlkit_vision_barcode.i_2(this, obj, list, null);
    }
}
