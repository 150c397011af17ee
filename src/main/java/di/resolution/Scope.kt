package di.resolution

import app.params.ParametersHolder
import app.typecache.TypeNameCache
import core.ComponentContext
import resolve.ResolveContext
import value.Key
import kotlin.reflect.KClass

typealias NamespaceNode = Scope

/** A named scope of [context]; components are looked up by class, qualifier and this scope's key. */
class Scope(
    val key: Key,
    val id: String,
    val isRoot: Boolean,
    val context: ComponentContext,
) {
    @Suppress("UNCHECKED_CAST")
    fun <T> get(clazz: KClass<*>, qualifier: Key?, parameters: (() -> ParametersHolder)? = null): T {
        val name = "${TypeNameCache.nameOf(clazz)}:${qualifier?.value ?: ""}:$key"
        val provider = context.registry.cache[name]
            ?: throw IllegalStateException(NotFoundHint(clazz, qualifier)())
        return provider.provide(ResolveContext(this, parameters?.invoke())) as T
    }
}
