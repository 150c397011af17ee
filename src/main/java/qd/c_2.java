package qd;

import kotlinx.coroutines.CoroutineScope;

/** A coroutine scope: b = its context. */
public final class c_2 {
    public final CoroutineScope scope;

    public c_2(CoroutineScope scope) {
        this.scope = scope;
    }

    public ne.f_2 b() {
        return new ne.f_2(scope.getCoroutineContext());
    }
}
