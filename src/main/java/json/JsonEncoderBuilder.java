/*
 * Collects what a JsonEncoder uses: per-class object encoders, per-class value encoders, a
 * fallback for unmatched types and a null-serialization flag. The constructor and register each
 * remove the class from the other map after inserting it, so through them a class ends up with one
 * kind of encoder and the latest registration wins. String, Boolean and Date start as value
 * encoders.
 */
package json;

import encoding.ObjectEncoder;
import encoding.PrimitiveHandler;
import encoding.ValueSink;
import config.Registry;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public final class JsonEncoderBuilder implements Registry {
    /**
     * The DateEncoder constructor ignores its argument, so passing null has no effect.
     */
    public static final DateEncoder DATE_ENCODER = new DateEncoder(null);
    public final Map<Class<?>, ObjectEncoder<?>> objectEncoders = new HashMap<>();
    public final Map<Class<?>, PrimitiveHandler<?>> valueEncoders = new HashMap<>();
    public ObjectEncoder<Object> fallbackEncoder = FallbackEncoder.INSTANCE;
    public boolean serializeNulls = false;

    public JsonEncoderBuilder() {
        this.valueEncoders.put(String.class, PrimitiveEncoder.STRING);
        this.objectEncoders.remove(String.class);
        this.valueEncoders.put(Boolean.class, PrimitiveEncoder.BOOLEAN);
        this.objectEncoders.remove(Boolean.class);
        this.valueEncoders.put(Date.class, DATE_ENCODER);
        this.objectEncoders.remove(Date.class);
    }

    @Override
    public <U> Registry register(Class<U> type, ObjectEncoder<? super U> encoder) {
        this.objectEncoders.put(type, encoder);
        // Registering String.class here drops PrimitiveEncoder.STRING, so strings then go through
        // the given encoder; returning this allows chained calls.
        this.valueEncoders.remove(type);
        return this;
    }

    public static final class DateEncoder implements PrimitiveHandler<Date> {
        /**
         * A Date at epoch millisecond 0 formats as 1970-01-01T00:00:00.000Z.
         */
        public static final DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);

        static {
            // The quoted 'Z' in the pattern is only accurate because formatting is done in UTC.
            formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        }

        public DateEncoder(JsonEncoder jsonEncoder) {
        }

        @Override
        public void encode(Date o, ValueSink vs) throws IOException {
            // The shared formatter is not thread-safe, so encoders take turns with it.
            String text;
            synchronized (formatter) {
                text = formatter.format(o);
            }
            vs.writeString(text);
        }
    }
}
