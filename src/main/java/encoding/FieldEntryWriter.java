package encoding;

import cc.c_2;
import cc.e_2;

import java.util.LinkedHashMap;
import java.util.Map;

/** Collects the fields written to it, in order. */
public class FieldEntryWriter implements e_2 {
    public final Map<c_2, Object> fields = new LinkedHashMap<>();

    @Override
    public FieldEntryWriter f(c_2 field, Object value) {
        fields.put(field, value);
        return this;
    }

    public FieldEntryWriter g(c_2 field, boolean value) {
        fields.put(field, value);
        return this;
    }
}
