package app.inject

import definition.Initializer
import resolve.ResolveContext

/** Gives out a component's value; subclasses decide whether a value is built once or each time. */
abstract class Provider<T>(val initializer: Initializer<T>) {

    /** Builds a new value. */
    open fun getIfPresent(context: ResolveContext): T = initializer.create(context)

    abstract fun provide(context: ResolveContext): T
}
