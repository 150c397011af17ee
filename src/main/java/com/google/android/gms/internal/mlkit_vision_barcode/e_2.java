package com.google.android.gms.internal.mlkit_vision_barcode;

import java.util.List;
import java.util.RandomAccess;

/** i_2 over a list with fast access by index. */
public final class e_2 extends i_2 implements RandomAccess {
    public e_2(j_2 multimap, Object key, List list, i_2 ancestor) {
        super(multimap, key, list, ancestor);
    }
}
