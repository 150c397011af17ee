/*
 * Final class whose only members are overrides of equals and hashCode.
 */
package app.codec;

public final class StubKeyA {
    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
