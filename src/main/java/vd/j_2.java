package vd;

/** A JSON literal: its text as given. */
public final class j_2 {
    public final String content;

    public j_2(String content) {
        this.content = content;
    }
}
