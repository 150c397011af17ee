package app.codec;

/** The encoding settings of one field: its tag number and an encoding code. */
public class EncoderConfig {
    public final int tag;
    public final int encoding;

    public EncoderConfig(int tag, int encoding) {
        this.tag = tag;
        this.encoding = encoding;
    }
}
