package ke;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Collection helpers: s0 = filterNotNull, K0 = singleOrNull. */
public final class s_2 {
    private s_2() {}

    public static <T> List<T> s0(Iterable<? extends T> iterable) {
        return CollectionsKt.filterNotNull(iterable);
    }

    public static <T> T K0(Iterable<? extends T> iterable) {
        return CollectionsKt.singleOrNull(iterable);
    }
}
