package app.codec;

/** What IdNameCreator reads: the int under id 2 and the string under id 3. */
public final class IdName {
    public final int id;
    public final String name;

    public IdName(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
