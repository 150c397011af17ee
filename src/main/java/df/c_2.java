package df;

import kotlin.reflect.KClass;

/** A Kotlin class, as HashUtil looks serializers up by it. */
public final class c_2 {
    public final KClass<?> kClass;

    public c_2(KClass<?> kClass) {
        this.kClass = kClass;
    }
}
