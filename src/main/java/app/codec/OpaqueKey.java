/*
 * A stateless key type with only a no-argument constructor.
 */
package app.codec;

public final class OpaqueKey {

    public OpaqueKey() {

    }

    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
