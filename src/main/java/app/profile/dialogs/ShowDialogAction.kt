/*
 * Calling this function object writes true into the given visibility state, the opposite of
 * HideDialogAction.
 */
package app.profile.dialogs

import androidx.compose.runtime.MutableState

class ShowDialogAction(val visibleState: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        visibleState.value = true
    }
}
