// Stand-in for ML Kit's native barcode decoder (barhopper), which cannot load here.
package com.google.android.libraries.barhopper;

public class BarhopperV2 {
    /** Frees the native decoder; nothing is held here. */
    public void close() {
    }
}
