package app.collect;

/** Hash helpers of the immutable sets. */
public final class Hashing {
    private Hashing() {}

    /** Spreads a hash code's bits, so that a table indexed by its low bits gets few collisions. */
    public static int smear(int hashCode) {
        return HashUtil.murmurScramble(hashCode);
    }
}
