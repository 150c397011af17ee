package slots;

/** A position in the slot table; a negative location counts from the end. */
public final class Anchor {
    public int location;

    public Anchor(int location) {
        this.location = location;
    }
}
