package app.chain;

import app.collect.Chain;

/** Builds the {@link Chain} settings of one field: set its index, then build. */
public final class ChainBuilder {
    public final int encoding;
    public int index;

    public ChainBuilder(int encoding) {
        this.encoding = encoding;
    }

    public Chain build() {
        return new Chain(index, encoding);
    }
}
