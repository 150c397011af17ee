package app.collect;

import app.codec.EncoderConfig;

/** The encoding settings of one field of a chain record. */
public final class Chain extends EncoderConfig {
    public Chain(int tag, int encoding) {
        super(tag, encoding);
    }
}
