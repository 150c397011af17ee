package app.di.holder

import modules.AppModule

/** Exposes the module this holder belongs to. */
interface ModuleHolder {
    fun getModule(): AppModule
}
