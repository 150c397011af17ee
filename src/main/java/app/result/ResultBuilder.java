package app.result;

/** Collects the parts of a result before it is built. */
public final class ResultBuilder {
    public Object valueType;
    public Object count;
    public Object payload;
}
