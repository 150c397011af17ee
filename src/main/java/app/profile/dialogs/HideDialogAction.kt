/*
 * Calling this function object writes false into the given visibility state.
 */
package app.profile.dialogs

import androidx.compose.runtime.MutableState

class HideDialogAction(val visibleState: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        visibleState.value = false
    }
}
