package encoding;

import app.codec.EncoderConfig;

/** Builds the {@link EncoderConfig} of one field: set its tag, then build. */
public class ChainBuilder {
    public final int encoding;
    public int tag;

    public ChainBuilder(int encoding) {
        this.encoding = encoding;
    }

    public EncoderConfig build() {
        return new EncoderConfig(tag, encoding);
    }
}
