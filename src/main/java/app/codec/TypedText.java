package app.codec;

/** What TypedTextCreator reads: the int under id 1 and the strings under ids 2 to 4. */
public final class TypedText {
    public final int type;
    public final String first;
    public final String second;
    public final String third;

    public TypedText(int type, String first, String second, String third) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
