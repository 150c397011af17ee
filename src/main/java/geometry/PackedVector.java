package geometry;

/** Reads the two floats packed in a long: x in the high 32 bits, y in the low. */
public final class PackedVector {
    private PackedVector() {
    }

    public static float getX(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static float getY(long packed) {
        return Float.intBitsToFloat((int) packed);
    }
}
