package kf;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializersKt;

/** u = the serializer of a class, or null when it has none. */
public final class z_2 {
    private z_2() {}

    public static KSerializer<?> u(df.c_2 type) {
        return SerializersKt.serializerOrNull(type.kClass);
    }
}
