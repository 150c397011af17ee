// Stand-in name for Kotlin's ReadOnlyProperty.
package properties;

import reflection.PropertyRef;

public interface ReadableProperty {
    Object getValue(Object thisRef, PropertyRef property);
}
