package definition

import resolve.ResolveContext

/** Builds a component's value. */
fun interface Initializer<T> {
    fun create(context: ResolveContext): T
}
