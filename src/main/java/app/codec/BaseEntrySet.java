package app.codec;

import java.util.AbstractSet;

/** A set view of a map's entries. */
public abstract class BaseEntrySet<E> extends AbstractSet<E> {
}
