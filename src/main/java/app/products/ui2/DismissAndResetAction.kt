/*
 * Callback object that hides a dialog by clearing its flag, then launches a coroutine that moves
 * the swipe-to-dismiss state back to its resting position.
 */
package app.products.ui2

import androidx.compose.material.DismissState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
internal class DismissAndResetAction(
    private val scope: CoroutineScope,
    private val dismissState: DismissState,
    private val showDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showDialog.value = false
        // reset() suspends while it animates, so it must run inside the supplied scope.
        scope.launch {
            dismissState.reset()
        }
    }
}
