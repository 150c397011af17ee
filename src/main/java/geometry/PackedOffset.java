package geometry;

public final class PackedOffset {
    /** Both halves are NaN. */
    public static final long Unspecified = 0x7FC000007FC00000L;

    private PackedOffset() {
    }
}
