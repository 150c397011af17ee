package app.codec;

/** The encoding settings of one field of a schema record. */
public final class Schema extends EncoderConfig {
    public Schema(int tag, int encoding) {
        super(tag, encoding);
    }
}
