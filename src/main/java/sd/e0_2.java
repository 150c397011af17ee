package sd;

/** A URL's protocol: a = its name, such as "https". */
public final class e0_2 {
    public final String a;

    public e0_2(String name) {
        this.a = name;
    }
}
