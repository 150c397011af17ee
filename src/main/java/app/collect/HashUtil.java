/*
 * Stateless static helpers: hex encoding and decoding, float and color math, ASCII lowercasing, a
 * hash mixing step, Material theme attribute lookups, a secure-protocol check, coroutine job
 * completion, and picking a kotlinx.serialization serializer for a runtime value. serializerFor
 * and collectionSerializer call each other: lists, sets and map keys or values go to
 * collectionSerializer, which runs serializerFor on every non-null element, so nested collections
 * are handled at any depth.
 */
package app.collect;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.resources.MaterialAttributes;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import io.ktor.http.URLProtocol;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.StringCompanionObject;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.JsonElement;

public class HashUtil {
    public static final vd.b_2 optionOf(final boolean c) {
        return c ? new vd.k_2(0) : new vd.k_2(1);
    }

    // Rethrows the recovered exception, or the original one if nothing was recovered.
    public static final Void sneakyThrow(final Throwable e) {
        // Every path ends in a throw. The throw below is caught by this try's own catch and passed
        // through rethrowUnchecked, as is anything zd.s_2.b throws, so nothing is ever returned.
        try {
            final Throwable recovered = zd.s_2.b(e, e);
            throw recovered != null ? recovered : e;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Figure out a serializer for the given [value].
     *
     * Lists, sets and maps get a serializer built from the serializers of their elements;
     * an empty collection uses the String serializer.
     */
    public static final KSerializer<Object> serializerFor(final Object value, final xf.c_2 module) {
        KSerializer serializer;
        // Checks run in this order, so a JsonElement is matched before any collection test, and an
        // object that is both a List and a Set takes the list branch.
        if (value instanceof JsonElement) {
            serializer = JsonElement.Companion.serializer();
        } else if (value instanceof List<?>) {
            final KSerializer element = collectionSerializer((Collection<?>) value, module);
            serializer = BuiltinSerializersKt.ListSerializer(element);
        } else if (value instanceof Object[]) {
            // Only the first element decides the array's serializer; a null there falls back to a
            // list of String's serializer.
            final Object fst = ArraysKt.firstOrNull((Object[]) value);
            serializer = fst == null ? null : serializerFor(fst, module);
            if (serializer == null) {
                serializer = BuiltinSerializersKt.ListSerializer(BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE));
            }
        } else if (value instanceof Set<?>) {
            final KSerializer element = collectionSerializer((Collection<?>) value, module);
            serializer = BuiltinSerializersKt.SetSerializer(element);
        } else if (value instanceof Map<?, ?>) {
            // Keys and values are resolved separately, so mixed key types or mixed value types
            // throw IllegalStateException, and a null value makes only the value serializer
            // nullable.
            final KSerializer keySerializer = collectionSerializer(((Map<?, ?>) value).keySet(), module);
            final KSerializer elementSerializer = collectionSerializer(((Map<?, ?>) value).values(), module);
            serializer = BuiltinSerializersKt.MapSerializer(keySerializer, elementSerializer);
        } else {
            // Any other value goes through two lookups keyed on its runtime class; the second runs
            // only when the first gives null.
            serializer = xf.c_2.c(module, we.b0_2.a(value.getClass()), null, 2, null);
            if (serializer == null) {
                final df.c_2 elementClass = we.b0_2.a(value.getClass());
                serializer = kf.z_2.u(elementClass);
                if (serializer == null) {
                    uf.q0_2.d(elementClass);
                    throw null;
                }
            }
        }
        return serializer;
    }

    public static final vd.j_2 toJsonLiteral(final String value) {
        return new vd.j_2(value);
    }

    public static final void cancel(final qd.CoroutineScopeHandle scope) {
        // A context with no entry under that key gives a null job; the cast passes and complete()
        // throws NullPointerException.
        final ne.CoroutineContextHandle context = scope.context();
        // The context entry under hf.JobHandle.Key.INSTANCE must be an hf.CompletableJobHandle, or the cast throws
        // ClassCastException.
        final hf.JobHandle job = context.get(hf.JobHandle.Key.INSTANCE);
        ((hf.CompletableJobHandle) job).complete();
    }

    /**
     * Decodes two characters per byte, high digit first. "0aFF" gives {10, -1}, since 15 * 16 + 15
     * = 255 wraps to -1 in the byte cast, and an empty string gives an empty array.
     */
    public static byte[] hexToBytes(String s) {
        if (s.length() % 2 != 0) {
            throw new IllegalArgumentException("Expected a string of even length");
        }
        byte[] data = new byte[s.length() / 2];
        for (int i = 0; i < data.length; i++) {
            int d1 = Character.digit(s.charAt(i * 2), 16);
            int d2 = Character.digit(s.charAt(i * 2 + 1), 16);
            if (d1 == -1 || d2 == -1) {
                throw new IllegalArgumentException("input is not hexadecimal");
            }
            data[i] = (byte) (d1 * 16 + d2);
        }
        return data;
    }

    /**
     * Euclidean distance from (left, top) to (right, bottom): for (0, 0, 3, 4) the differences are
     * 3 and 4 and the result is 5.
     */
    public static float distance(final float left,  final float top,  final float right,  final float bottom) {
        final float distance = right - left;
        return (float) Math.hypot(distance, bottom - top);
    }

    // Serializer shared by all non-null elements; made nullable when the collection holds a null.
    public static final KSerializer<?> collectionSerializer(
        final Collection<?> from, final xf.c_2 module) {
        final Iterable collection = CollectionsKt.filterNotNull(from);
        final ArrayList serializers = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(collection, 10));
        for (final Object item : collection) {
            serializers.add(serializerFor(item, module));
        }
        final HashSet distinctBy = new HashSet<>();
        final ArrayList result = new ArrayList<>();
        for (final Object element : serializers) {
            // Only the first serializer for each descriptor serial name is kept.
            if (distinctBy.add(((KSerializer) element).getDescriptor().getSerialName())) {
                result.add(element);
            }
        }
        // More than one distinct serial name means mixed element types, which throws with the
        // names listed. Past this check result holds zero or one serializer, so singleOrNull below
        // gives null only when the input was empty or all null.
        if (result.size() > 1) {
            final Collection names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(result, 10));
            for (final Object item : result) {
                names.add(((KSerializer) item).getDescriptor().getSerialName());
            }
            throw new IllegalStateException(("Serializing collections of different element types is not yet supported. Selected serializers: " + names).toString());
        }
        KSerializer kSerializer = (KSerializer) CollectionsKt.singleOrNull(result);
        // An empty collection leaves no serializer, so String's serializer is used.
        if (kSerializer == null) {
            kSerializer = BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE);
        }
        // When the descriptor is nullable, the serializer is returned without the nullable wrapper.
        if (kSerializer.getDescriptor().isNullable()) {
            return kSerializer;
        }
        // The scan uses the unfiltered input: [null] leaves no serializer, falls back to String's,
        // and comes back nullable because this loop finds the null.
        boolean hasNull = false;
        for (final Object item : from) {
            if (item == null) {
                hasNull = true;
                break;
            }
        }
        if (hasNull) {
            return BuiltinSerializersKt.getNullable(kSerializer);
        }
        return kSerializer;
    }

    /**
     * Masking with 0xFF maps a negative byte into 0..255 before splitting it into i / 16 and i %
     * 16, so -1 gives 255 and "ff". Output is lowercase and two characters per byte, which
     * hexToBytes reads back.
     */
    public static String bytesToHex(byte[] a) {
        StringBuilder buf = new StringBuilder(a.length * 2);
        for(byte b : a) {
            int i = ((int)b) & 0xFF;
            buf.append("0123456789abcdef".charAt(i / 16)).append("0123456789abcdef".charAt(i % 16));
        }
        return buf.toString();
    }

    public static int resolveThemeInt(Context context, int attr, int fallback) {
        TypedValue tv = MaterialAttributes.resolve(context, attr);
        // fallback is used only when MaterialAttributes.resolve returns null.
        return tv != null ? tv.data : fallback;
    }

    /**
     * No fallback here: a missing attribute makes resolveOrThrow throw, with the view's canonical
     * class name passed for its message.
     */
    public static int resolveViewInt(View view, int attr) {
        return MaterialAttributes.resolveOrThrow(view.getContext(), attr, view.getClass().getCanonicalName());
    }

    /**
     * Names must match exactly, so "HTTPS" returns false; Objects.equals returns false for a null
     * name instead of throwing.
     */
    public static final boolean isSecureUrl(URLProtocol url) {
        return Objects.equals(url.getName(), "https") || Objects.equals(url.getName(), "wss");
    }

    /**
     * The background's alpha is scaled by ratio and rounded, and that translucent background is
     * composited over foreground. Alpha 255 with ratio 0.5 gives round(127.5) = 128, and ratio 0
     * returns foreground; a ratio within 0..1 keeps the scaled alpha within 0..255.
     */
    public static int blendColor(int foreground, int background, float ratio) {
        int overlay = ColorUtils.setAlphaComponent(background, Math.round(Color.alpha(background) * ratio));
        return ColorUtils.compositeColors(overlay, foreground);
    }

    public static final char[] toCharArray(String text) {
        char[] result = new char[text.length()];
        for (int i = 0; i < result.length; i++) {
            result[i] = text.charAt(i);
        }
        return result;
    }

    // A-Z are shifted directly, other ASCII stays as is, the rest goes through Character.toLowerCase.
    public static final char toLowerCaseAscii(char c) {
        // For example 'Q' (81) becomes 81 + 32 = 113, which is 'q'; digits and punctuation below
        // 128 come back unchanged.
        if (c >= 'A' && c <= 'Z') {
            return (char) (c + 32);
        }
        if (c > 127) {
            return Character.toLowerCase(c);
        }
        return c;
    }

    /**
     * Multiply, rotate left by 15 bits, multiply again, all in 32-bit int arithmetic where
     * overflow drops the high bits; 0 maps to 0.
     */
    public static int murmurScramble(int k) {
       k *= -862048943;
       k = Integer.rotateLeft(k, 15);
       return k * 461845907;
    }

    public static boolean equalsNullSafe(Object a, Object b) {
       if (a == b) return true;
       if (a == null) return false;
       return a.equals(b);
    }

    /**
     * t = 0 gives a and t = 1 gives b; between 10 and 20, t = 0.25 gives 0.75 * 10 + 0.25 * 20 =
     * 12.5. Nothing clamps t, so values outside 0..1 extrapolate.
     */
    public static float lerp(float a, float b, float t) {
        return (1.0F - t) * a + t * b;
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased, so thrown leaves unchanged with no run-time check; the
        // RuntimeException return type only lets callers write throw before the call.
        throw (T) thrown;
    }

}
