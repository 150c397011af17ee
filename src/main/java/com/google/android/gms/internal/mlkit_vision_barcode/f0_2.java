package com.google.android.gms.internal.mlkit_vision_barcode;

/** The barcode format a BarcodeResult carries; it has no members of its own here. */
public final class f0_2 {
}
