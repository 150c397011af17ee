/*
 * Stores schema2 in hashMap under Schema.class after requiring schema to be non-null; a null
 * schema throws NullPointerException.
 */
package app.codec;

import java.util.Collections;
import java.util.HashMap;
import java.util.Objects;

public final class SchemaRegistry {
    // Registers the last schema of a record
    public static void register(Schema schema, HashMap hashMap, Schema schema2, HashMap hashMap2) {
        Objects.requireNonNull(schema);
        hashMap.put(Schema.class, schema2);
        Collections.unmodifiableMap(new HashMap(hashMap2));
    }
}
