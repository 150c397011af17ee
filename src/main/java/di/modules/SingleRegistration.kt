package di.modules

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module

/** Koin's single registration: wraps [definition] in a singleton factory and indexes it in [module]. */
object SingleRegistration {
    /** [mapping] is the definition's index key, the one Koin's indexPrimaryType saves it under. */
    @OptIn(KoinInternalApi::class)
    fun register(definition: BeanDefinition<*>, module: Module, mapping: String, allowOverride: Boolean): SingleInstanceFactory<*> {
        val factory = SingleInstanceFactory(definition)
        module.indexPrimaryType(factory)
        return factory
    }
}
