package app.collect;

/** A record that an encoder of this package writes. */
public final class ThetaInput {
}
