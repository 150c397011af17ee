package app.codec;

/** What StringPairParcelCreator reads: the strings under ids 1 and 2. */
public final class StringPairRecord {
    public final String first;
    public final String second;

    public StringPairRecord(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
