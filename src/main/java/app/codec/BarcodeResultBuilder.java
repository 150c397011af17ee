package app.codec;

/** The values a BarcodeResult copies; each is unset (null) until given. */
public final class BarcodeResultBuilder {
    public Object timestamp;
    public Object barcodeFormat;
    public Object isInverted;
    public Object isMirrored;
    public Object isValid;
}
