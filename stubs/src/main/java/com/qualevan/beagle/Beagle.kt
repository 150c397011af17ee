// Stand-in for the Beagle debug menu (its drawer UI is not built here): it holds the modules the
// app sets, whose callbacks can be run from them.
package com.qualevan.beagle

object Beagle {
    var modules: List<Any> = emptyList()
        private set

    // Replaces the whole menu.
    fun set(vararg modules: Any) {
        this.modules = modules.toList()
    }
}
