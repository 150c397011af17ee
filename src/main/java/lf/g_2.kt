package lf

import org.koin.core.definition.indexKey
import org.koin.core.module.Module
import org.koin.core.qualifier.Qualifier
import org.koin.dsl.module
import kotlin.reflect.KClass

/** Koin's module DSL entry and definition index key. */
object g_2 {
    /** module(createdAtStart, declaration); bit 0 of [defaults] leaves createdAtStart at its default. */
    fun i(createdAtStart: Boolean, declaration: (Module) -> Unit, defaults: Int): Module =
        if (defaults and 1 != 0) module(moduleDeclaration = declaration) else module(createdAtStart, declaration)

    fun g(type: KClass<*>, qualifier: Qualifier?, scopeQualifier: Qualifier): String = indexKey(type, qualifier, scopeQualifier)
}
