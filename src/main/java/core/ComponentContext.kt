package core

import app.registry.ComponentRegistry

/** The container that scopes resolve their components from. */
class ComponentContext {
    val registry = ComponentRegistry(this)
}
