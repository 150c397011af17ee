/*
 * Builds a lazy message pointing to the scope source, giving the cached type name and the
 * qualifier, or "null".
 */
package di.resolution

import app.typecache.TypeNameCache
import kotlin.reflect.KClass
import value.Key

class ScopeSourceHint(
    val type: KClass<*>,
    val qualifier: Key?,
) : () -> String {
    override fun invoke(): String =
        "'${TypeNameCache.nameOf(type)}' - q:'$qualifier' look at scope source"
}
