package di.modules

import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module

/** Koin's module created-at-start flag (kept private by Koin, so read from its field). */
internal val Module.a: Boolean
    get() = Module::class.java.getDeclaredField("_createdAtStart").apply { isAccessible = true }.getBoolean(this)

/** Koin's module eager instances. */
internal val Module.b: HashSet<SingleInstanceFactory<*>> get() = eagerInstances

/** Koin's definition primary type. */
internal val BeanDefinition<*>.b get() = primaryType
