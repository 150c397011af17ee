// Stand-in for a library single-method function interface (datatransport's Function / CameraX's
// AsyncFunction), as merged into one synthetic-lambda class.
package arch;

public interface Mapping {
    Object dispatch(Object input);
}
