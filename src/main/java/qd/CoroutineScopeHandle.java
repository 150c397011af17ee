/*
 * Wraps a CoroutineScope. context wraps the scope's current coroutine context in a new handle,
 * through which its job can be looked up.
 */
package qd;

import kotlinx.coroutines.CoroutineScope;

/** A coroutine scope and its context. */
public final class CoroutineScopeHandle {
    public final CoroutineScope scope;

    public CoroutineScopeHandle(CoroutineScope scope) {
        this.scope = scope;
    }

    public ne.CoroutineContextHandle context() {
        return new ne.CoroutineContextHandle(scope.getCoroutineContext());
    }
}
