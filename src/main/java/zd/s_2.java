package zd;

/** Stack-trace recovery of coroutines: b gives a copy of exception with a fuller trace, or null. */
public final class s_2 {
    private s_2() {}

    /** There is no recovery here: always null, so callers keep the exception they have. */
    public static Throwable b(Throwable exception, Throwable original) {
        return null;
    }
}
