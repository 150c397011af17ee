// Stand-in name for Kotlin's KProperty.
package reflection;

public interface PropertyRef {
}
