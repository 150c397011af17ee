package app.codec;

/** A part of a {@link ResultHolder}. */
public final class ValueTypeInfo {
}
