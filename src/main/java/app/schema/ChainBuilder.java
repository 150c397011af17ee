package app.schema;

import app.codec.Schema;

/** Builds the {@link Schema} of one field: set its tag, then build. */
public final class ChainBuilder {
    public final int encoding;
    public int tag;

    public ChainBuilder(int encoding) {
        this.encoding = encoding;
    }

    public Schema build() {
        return new Schema(tag, encoding);
    }
}
