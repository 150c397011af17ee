/*
 * Records fields in a LinkedHashMap so they come back in write order; writing a descriptor again
 * replaces its value but keeps its first position.
 */
package encoding;

import cc.FieldDescriptor;
import cc.e_2;

import java.util.LinkedHashMap;
import java.util.Map;

/** Collects the fields written to it, in order. */
public class FieldEntryWriter implements e_2 {
    public final Map<FieldDescriptor, Object> fields = new LinkedHashMap<>();

    @Override
    public FieldEntryWriter f(FieldDescriptor field, Object value) {
        fields.put(field, value);
        return this;
    }

    public FieldEntryWriter g(FieldDescriptor field, boolean value) {
        fields.put(field, value);
        return this;
    }
}
