/*
 * Indexed view that builds a new wrapper around the source and the requested position on every
 * getItem call, so repeated calls never return the same object.
 */
package app.codec;

public final class SingleItemAdapter extends IndexedSource {
    public final com.google.android.gms.internal.mlkit_vision_barcode.p_2 source;

    public SingleItemAdapter(com.google.android.gms.internal.mlkit_vision_barcode.p_2 source) {
        super(source);
        this.source = source;
    }

    @Override
    public final Object getItem(int position) {
        return new com.google.android.gms.internal.mlkit_vision_barcode.o_2(this.source, position);
    }
}
