/*
 * Cancel action for the delete dialog: it hides the dialog and slides the swiped row back.
 */
package app.products.ui

import androidx.compose.material.DismissState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
class DismissAndResetLambda(
  val scope: CoroutineScope,
  val dismissState: DismissState,
  val visibleState: MutableState<Boolean>
) : () -> Unit {
  override operator fun invoke() {
    visibleState.value = false
    // DismissState.reset suspends, so it needs a coroutine scope.
    scope.launch {
      dismissState.reset()
    }
  }
}
