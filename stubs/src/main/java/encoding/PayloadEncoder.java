// Stand-in for datatransport's payload data encoder.
package encoding;

public interface PayloadEncoder {
}
