package geometry;

/** A 2D offset; x in the high 32 bits of the packed value, y in the low. */
public final class Offset {
    public final long packedValue;

    public Offset(long packedValue) {
        this.packedValue = packedValue;
    }
}
