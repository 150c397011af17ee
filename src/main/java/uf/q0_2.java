package uf;

import kotlinx.serialization.SerializationException;

/** d = the failure for a class without a serializer. */
public final class q0_2 {
    private q0_2() {}

    public static void d(df.c_2 type) {
        throw new SerializationException("Serializer for class '" + type.kClass.getSimpleName()
                + "' is not found.\nMark the class as @Serializable or provide the serializer explicitly.");
    }
}
