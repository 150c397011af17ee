package v5;

/** Argument checks. */
public final class Preconditions {
    private Preconditions() {}

    /** Returns index when 0 <= index < size, else throws IndexOutOfBoundsException naming desc. */
    public static int checkElementIndex(int index, int size, String desc) {
        if (index < 0) {
            throw new IndexOutOfBoundsException(desc + " (" + index + ") must not be negative");
        }
        if (index >= size) {
            throw new IndexOutOfBoundsException(desc + " (" + index + ") must be less than size (" + size + ")");
        }
        return index;
    }
}
