package app.collect;

import app.codec.EncoderConfig;

/** The encoding settings of one field of a chain record. */
public final class ChainStage extends EncoderConfig {
    public ChainStage(int tag, int encoding) {
        super(tag, encoding);
    }
}
