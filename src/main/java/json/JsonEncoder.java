/*
 * Encodes a value using the encoder maps, fallback and null flag held in a JsonEncoderBuilder.
 * Both public entry points go through encodeTo, which builds a new context per call, writes the
 * root value, finishes it, then flushes.
 */
package json;

import com.google.firebase.encoders.DataEncoder;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;

public class JsonEncoder implements DataEncoder {

    public final JsonEncoderBuilder config;

    public JsonEncoder(JsonEncoderBuilder config) {
        this.config = config;
    }

    public String encode(Object o) {
        StringWriter writer = new StringWriter();
        try {
            // An IOException is swallowed, so the caller gets whatever text was written before the
            // failure.
            encodeTo(o, writer);
        } catch (IOException ignored) {
        }
        return writer.toString();
    }

    @Override
    public void encode(Object o, Writer w) throws IOException {
        encodeTo(o, w);
    }

    public void encodeTo(Object o, Writer w) throws IOException {
        // The builder's fields are read afresh on every call, so later changes to the shared
        // config affect later encodes.
        ValueEncoderContext ctx = new ValueEncoderContext(w, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.serializeNulls);
        ctx.writeValue(o, false);
        ctx.finish();
        // Flushing comes last so all output from writeValue and finish reaches the writer.
        ctx.out.flush();
    }
}
