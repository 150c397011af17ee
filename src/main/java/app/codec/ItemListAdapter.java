/*
 * Indexed view over one source object that serves items from one of its two arrays, chosen once by
 * the mode given at construction.
 */
package app.codec;

public final class ItemListAdapter extends IndexedSource {
    public final com.google.android.gms.internal.mlkit_vision_barcode.p_2 source;
    public final int mode;

    public ItemListAdapter(com.google.android.gms.internal.mlkit_vision_barcode.p_2 source, int mode) {
        super(source);
        this.mode = mode;
        this.source = source;
    }

    // Mode 0 reads from the first array, any other mode from the second.
    @Override
    public final Object getItem(int index) {
        switch (mode) {
            case 0:
                // There is no range check, so an index outside the array throws
                // ArrayIndexOutOfBoundsException.
                return this.source.v[index];

            default:
                return this.source.w[index];
        }
    }
}
