package cc;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Describes one field of an encoded object: its name and its properties, keyed by their class. */
public final class FieldDescriptor {
    public final String name;
    public final Map<Class<?>, Object> properties;

    public FieldDescriptor(String name, Map<Class<?>, Object> properties) {
        this.name = name;
        this.properties = Collections.unmodifiableMap(new HashMap<>(properties));
    }
}
