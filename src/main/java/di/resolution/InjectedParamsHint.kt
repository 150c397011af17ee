package di.resolution

import kotlin.reflect.KClass

class InjectedParamsHint(
    val type: KClass<*>,
    val qualifier: bh.a_2?,
) : () -> String {
    /**
     * Builds the message only when invoked; a null qualifier prints as "null".
     */
    override fun invoke(): String =
        "'${eh.a_2.a(type)}' - q:'$qualifier' look in injected parameters"
}
