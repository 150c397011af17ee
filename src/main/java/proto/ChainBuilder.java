package proto;

/** The builder that field registration hands out for the next field. */
public class ChainBuilder extends builders.ChainBuilder {
    public ChainBuilder(int encoding) {
        super(encoding);
    }
}
