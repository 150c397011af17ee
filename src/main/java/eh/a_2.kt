package eh

import app.typecache.TypeNameCache
import kotlin.reflect.KClass

object a_2 {
    /** The full class name of [type], as used in lookup keys and messages. */
    fun a(type: KClass<*>): String = TypeNameCache.nameOf(type)
}
