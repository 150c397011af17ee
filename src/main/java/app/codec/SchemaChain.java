package app.codec;

import java.util.Collections;
import java.util.HashMap;
import java.util.Objects;

import app.schema.ChainBuilder;

public final class SchemaChain {
    // Registers the schema and starts a builder for the next field
    public static ChainBuilder registerAndContinue(Schema schema, HashMap hashMap, Schema schema2, HashMap hashMap2, int i) {
        Objects.requireNonNull(schema);
        hashMap.put(Schema.class, schema2);
        Collections.unmodifiableMap(new HashMap(hashMap2));
        return new ChainBuilder(i);
    }
}
