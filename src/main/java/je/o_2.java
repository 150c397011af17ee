package je;

/** The result type of a function that returns nothing. */
public final class o_2 {
    private o_2() {
    }
}
