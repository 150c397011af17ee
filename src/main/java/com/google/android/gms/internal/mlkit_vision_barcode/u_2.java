package com.google.android.gms.internal.mlkit_vision_barcode;

/** A value MetricsLogger keeps once for all its instances; it has no members of its own here. */
public final class u_2<T> {
}
