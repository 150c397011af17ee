package encoding;

/** Encodes an object as a set of named fields through a {@link Context2}. */
public interface Handler2<T> extends BaseEncoder<T, Context2> {
}
