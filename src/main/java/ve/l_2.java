package ve;

/** A one-argument function, as Java code names it. */
public interface l_2<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
}
