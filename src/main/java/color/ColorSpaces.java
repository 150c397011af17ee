package color;

import geometry.Offset;

public final class ColorSpaces {
    private ColorSpaces() {
    }

    /** The offset the packed value holds; packed as the unspecified value, it is the unspecified offset. */
    public static Offset convert(long unspecified, long packed) {
        return new Offset(packed);
    }
}
