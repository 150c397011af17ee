package app.params

import kotlin.reflect.KClass

/**
 * Parameters Holder, to define and inject parameters in a definition
 */
open class ParametersHolder(
    val values: MutableList<Any?> = ArrayList(),
) {
    /** Gets a parameter by its position */
    inline fun <reified T : Any> valueAt(i: Int): T {
        return values[i] as T
    }

    /** Finds a parameter by its type, or null if none matches */
    open fun <T : Any> findValue(clazz: KClass<*>): T? {
        // Only the exact runtime class matches, so subclasses and interface types never match, and
        // null entries are skipped.
        return values.firstOrNull { it != null && it::class == clazz } as T?
    }

    override fun toString(): String {
        return "DefinitionParameters" + values.toList()
    }
}
