package app.di.holder

import org.koin.core.scope.Scope

/**
 * A [ModuleHolder] that also exposes its own scope.
 */
interface ScopedModuleHolder: ModuleHolder {
    /**
     * A Koin scope; instances declared as scoped are shared only within it.
     */
    fun getScope(): Scope
}
