package app.registry

import core.ComponentContext
import factory.ComponentFactory
import java.util.concurrent.ConcurrentHashMap

/**
 * Holds the component factories of a [ComponentContext], keyed by string.
 */
class ComponentRegistry(
    val context: ComponentContext,
) {
    /**
     * Concurrent map, so threads may share it without locking; null keys and values are rejected.
     */
    val cache: MutableMap<String, ComponentFactory<*>> = ConcurrentHashMap()
}
