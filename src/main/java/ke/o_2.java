package ke;

import java.util.Collection;

/** j0 = the size of a collection, or defaultSize for another iterable. */
public final class o_2 {
    private o_2() {}

    public static int j0(Iterable<?> iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : defaultSize;
    }
}
