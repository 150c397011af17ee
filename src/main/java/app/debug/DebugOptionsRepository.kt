/*
 * Abstracts where the debug flags are stored for the menu and the Compose state.
 */
package app.debug

interface DebugOptionsRepository {
    fun reset()
    fun isEnabled(debugOption: DebugOption): Boolean
    fun setEnabled(debugOption: DebugOption, enabled: Boolean)
}
