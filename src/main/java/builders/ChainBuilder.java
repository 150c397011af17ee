package builders;

import app.codec.EncoderConfig;

/** An {@link encoding.ChainBuilder} whose tag may also be set as {@link #index}. */
public class ChainBuilder extends encoding.ChainBuilder {
    public int index;

    public ChainBuilder(int encoding) {
        super(encoding);
    }

    /** Tags start at 1, so an index of 0 means the tag was set instead. */
    @Override
    public EncoderConfig build() {
        return new EncoderConfig(index != 0 ? index : tag, encoding);
    }
}
