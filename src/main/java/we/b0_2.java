package we;

import kotlin.jvm.JvmClassMappingKt;

/** a = the Kotlin class of a Java class. */
public final class b0_2 {
    private b0_2() {}

    public static df.c_2 a(Class<?> javaClass) {
        return new df.c_2(JvmClassMappingKt.getKotlinClass(javaClass));
    }
}
