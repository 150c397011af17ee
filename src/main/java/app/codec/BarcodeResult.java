/*
 * Holds a timestamp, a format value and three Boolean flags in final fields copied from a
 * BarcodeResultBuilder; CREATOR is a BarcodeResultCreator.
 */
package app.codec;

public final class BarcodeResult {
    public static final android.os.Parcelable.Creator<BarcodeResult> CREATOR = new BarcodeResultCreator();
    public final Long timestamp;
    public final com.google.android.gms.internal.mlkit_vision_barcode.f0_2 barcodeFormat;
    public final Boolean isInverted;
    public final Boolean isMirrored;
    public final Boolean isValid;

    /**
     * Each builder field is cast, so a value of the wrong type throws ClassCastException here,
     * while a null value passes through as null.
     */
    public BarcodeResult(BarcodeResultBuilder builder) {
        this.timestamp = (Long) builder.timestamp;
        this.barcodeFormat = (com.google.android.gms.internal.mlkit_vision_barcode.f0_2) builder.barcodeFormat;
        this.isInverted = (Boolean) builder.isInverted;
        this.isMirrored = (Boolean) builder.isMirrored;
        this.isValid = (Boolean) builder.isValid;
    }
}
