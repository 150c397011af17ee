package com.google.android.gms.internal.mlkit_vision_barcode;

/** The kind of event MetricsLogger sends; it keys the logger's throttle. */
public final class g0_2 {
}
