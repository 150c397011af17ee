package encoding;

/** Encodes an object as a set of named fields through a {@link FieldSink}. */
public interface ObjectEncoder<T> extends BaseEncoder<T, FieldSink> {
}
