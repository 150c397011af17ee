package app.codec;

/** What IntStringParcelCreator reads: the int under id 1 and the string under id 2. */
public final class IntStringRecord {
    public final int intValue;
    public final String stringValue;

    public IntStringRecord(int intValue, String stringValue) {
        this.intValue = intValue;
        this.stringValue = stringValue;
    }
}
