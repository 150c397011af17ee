// Stand-ins for Beagle's built-in header, switch and divider modules: they hold what the app sets.
package com.qualevan.beagle.modules

data class HeaderModule(val title: CharSequence, val subtitle: CharSequence?, val text: CharSequence?)

data class SwitchModule(
    val text: CharSequence,
    val initialValue: Boolean,
    val isEnabled: Boolean,
    val onValueChanged: (Boolean) -> Unit,
)

class DividerModule
