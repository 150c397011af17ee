package chain;

import app.collect.ChainStage;

/** Builds the {@link ChainStage} settings of one field: set its index, then build. */
public final class ChainBuilder {
    public final int encoding;
    public int index;

    public ChainBuilder(int encoding) {
        this.encoding = encoding;
    }

    public ChainStage build() {
        return new ChainStage(index, encoding);
    }
}
