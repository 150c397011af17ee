package xf;

import java.util.Collections;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.modules.SerializersModule;

/** A serializers module: c = its contextual serializer of a class, or null. */
public final class c_2 {
    public final SerializersModule module;

    public c_2(SerializersModule module) {
        this.module = module;
    }

    /** Bit 2 of mask set: typeArguments is left out and taken as empty. */
    public static KSerializer<?> c(c_2 module, df.c_2 type, List<KSerializer<?>> typeArguments, int mask, Object unused) {
        if ((mask & 2) != 0) {
            typeArguments = Collections.emptyList();
        }
        return module.module.getContextual(type.kClass, typeArguments);
    }
}
