/*
 * Streams a value graph into a JsonWriter over out. add writes a field name and then calls
 * writeValue, which picks one branch by type in a fixed order. Arrays, collections and map entries
 * recurse into it, with map entries passing back through add. Registered and fallback object
 * encoders call add and writeValue on this same context to write their fields, so all output
 * shares one JsonWriter state. add needs an object already begun, and finish comes last.
 */
package json;

import android.util.Base64;
import android.util.JsonWriter;

import com.google.firebase.encoders.EncodingException;

import encoding.FieldSink;
import encoding.ObjectEncoder;
import encoding.PrimitiveHandler;
import encoding.ValueSink;

import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/**
 * Writes objects as JSON: numbers, strings, booleans, arrays, collections and maps directly, other
 * types through the encoder registered for their class, enums by name, and the rest through the
 * fallback encoder.
 */
public final class ValueEncoderContext implements FieldSink, ValueSink {
    /**
     * The writer wrapped by json. Output reaches it through json, and finish flushes it.
     */
    public final Writer out;
    private final JsonWriter json;
    /**
     * Both encoder maps are looked up by exact runtime class, so a subclass of a registered class
     * is not matched.
     */
    private final Map<Class<?>, ObjectEncoder<?>> objectEncoders;
    private final Map<Class<?>, PrimitiveHandler<?>> valueEncoders;
    private final ObjectEncoder<Object> fallbackEncoder;
    /**
     * When false, add drops a null value entirely, writing neither its name nor a value.
     */
    private final boolean serializeNulls;

    public ValueEncoderContext(Writer out, Map<Class<?>, ObjectEncoder<?>> objectEncoders,
            Map<Class<?>, PrimitiveHandler<?>> valueEncoders, ObjectEncoder<Object> fallbackEncoder,
            boolean serializeNulls) {
        this.out = out;
        this.json = new JsonWriter(out);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.serializeNulls = serializeNulls;
    }

    /** Adds a named field; a null value is left out unless nulls are serialized. */
    @Override
    public ValueEncoderContext add(Object name, Object value) throws IOException {
        if (value == null && !serializeNulls) {
            return this;
        }
        // String.valueOf turns any non-String name into text.
        json.name(String.valueOf(name));
        return writeValue(value, false);
    }

    @Override
    public ValueEncoderContext writeString(String value) throws IOException {
        json.value(value);
        return this;
    }

    @Override
    public ValueEncoderContext writeBoolean(boolean value) throws IOException {
        json.value(value);
        return this;
    }

    /**
     * Writes o as a JSON value. With inline set, an object's fields go into the object being
     * written instead of a new one.
     */
    @SuppressWarnings("unchecked")
    public ValueEncoderContext writeValue(Object o, boolean inline) throws IOException {
        // This check runs before anything is written, so a rejected value leaves the output
        // unchanged.
        if (inline && (o == null || o.getClass().isArray() || o instanceof Collection
                || o instanceof Number || o instanceof Enum)) {
            throw new EncodingException((o == null ? null : o.getClass()) + " cannot be encoded inline");
        }
        if (o == null) {
            json.nullValue();
            return this;
        }
        if (o instanceof Number) {
            json.value((Number) o);
            return this;
        }
        // This case is checked before the general array case, so bytes become one Base64 string
        // instead of an array of numbers. NO_WRAP keeps that string free of line breaks.
        if (o instanceof byte[]) {
            return writeString(Base64.encodeToString((byte[]) o, Base64.NO_WRAP));
        }
        // Other arrays, primitive or object, are read reflectively, so one loop serves every
        // element type. Elements are never inlined.
        if (o.getClass().isArray()) {
            json.beginArray();
            for (int i = 0; i < Array.getLength(o); i++) {
                writeValue(Array.get(o, i), false);
            }
            json.endArray();
            return this;
        }
        if (o instanceof Collection) {
            json.beginArray();
            for (Object item : (Collection<?>) o) {
                writeValue(item, false);
            }
            json.endArray();
            return this;
        }
        // Each entry goes through add, so a null value drops the whole entry unless nulls are
        // serialized. For example, {"a": null} becomes {}.
        if (o instanceof Map) {
            json.beginObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) o).entrySet()) {
                // Keys are checked one at a time, so entries before a non-String key are already
                // written when the exception is thrown.
                if (!(entry.getKey() instanceof String)) {
                    throw new EncodingException("Only String keys are currently supported in maps, got "
                            + entry.getKey());
                }
                add(entry.getKey(), entry.getValue());
            }
            json.endObject();
            return this;
        }
        // A registered object encoder takes precedence over a value encoder and over the enum rule
        // for the same class.
        ObjectEncoder<Object> objectEncoder = (ObjectEncoder<Object>) objectEncoders.get(o.getClass());
        if (objectEncoder != null) {
            return writeObject(objectEncoder, o, inline);
        }
        PrimitiveHandler<Object> valueEncoder = (PrimitiveHandler<Object>) valueEncoders.get(o.getClass());
        if (valueEncoder != null) {
            // A value encoder writes through this context as a ValueSink and gets no surrounding
            // braces.
            valueEncoder.encode(o, this);
            return this;
        }
        // Enums with no registered encoder are written as their constant name, not their toString.
        if (o instanceof Enum) {
            return writeString(((Enum<?>) o).name());
        }
        // Any type matched by nothing above goes to the fallback encoder, wrapped in braces unless
        // inline.
        return writeObject(fallbackEncoder, o, inline);
    }

    /**
     * With inline set, the braces are left to the caller, so the encoder's fields land in the
     * object already open.
     */
    private ValueEncoderContext writeObject(ObjectEncoder<Object> encoder, Object o, boolean inline) throws IOException {
        if (!inline) {
            json.beginObject();
        }
        encoder.encode(o, this);
        if (!inline) {
            json.endObject();
        }
        return this;
    }

    /** Flushes what was written to the writer. */
    public void finish() throws IOException {
        // Pushes the output through json into out and flushes out. Neither is closed.
        json.flush();
    }
}
