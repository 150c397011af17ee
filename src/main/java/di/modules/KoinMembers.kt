package di.modules

import org.koin.core.module.Module

/** Koin's module created-at-start flag (kept private by Koin, so read from its field). */
internal val Module.isCreatedAtStart: Boolean
    get() = Module::class.java.getDeclaredField("_createdAtStart").apply { isAccessible = true }.getBoolean(this)
