/*
 * Passes the given iterator to IteratorBase and adds no behavior of its own.
 */
package app.codec;

import java.util.Iterator;

public final class IteratorWrapper extends IteratorBase {

    public IteratorWrapper(Iterator it) {
        super(it);
    }
}
