package app.collect;

/** Hash helpers of the immutable sets. */
public final class u5_2 {
    private u5_2() {}

    /** Spreads a hash code's bits, so that a table indexed by its low bits gets few collisions. */
    public static int r(int hashCode) {
        return HashUtil.murmurScramble(hashCode);
    }
}
