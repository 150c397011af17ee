package ke;

import kotlin.collections.ArraysKt;

/** Array helpers: Y = firstOrNull. */
public final class m_2 {
    private m_2() {}

    public static Object Y(Object[] array) {
        return ArraysKt.firstOrNull(array);
    }
}
