package kf;

import kotlin.jvm.internal.StringCompanionObject;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/** Serializers of kotlinx.serialization: a = list of, b = map of, h = nullable, r = String's. */
public final class x_2 {
    private x_2() {}

    public static <E> KSerializer<java.util.List<E>> a(KSerializer<E> element) {
        return BuiltinSerializersKt.ListSerializer(element);
    }

    public static <K, V> KSerializer<java.util.Map<K, V>> b(KSerializer<K> key, KSerializer<V> value) {
        return BuiltinSerializersKt.MapSerializer(key, value);
    }

    public static <T> KSerializer<T> h(KSerializer<T> serializer) {
        return BuiltinSerializersKt.getNullable(serializer);
    }

    public static KSerializer<String> r(StringCompanionObject string) {
        return BuiltinSerializersKt.serializer(string);
    }
}
