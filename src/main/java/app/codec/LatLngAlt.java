package app.codec;

/** What LatLngAltCreator reads: the doubles under ids 1 and 2. */
public final class LatLngAlt {
    public final double first;
    public final double second;

    public LatLngAlt(double first, double second) {
        this.first = first;
        this.second = second;
    }
}
