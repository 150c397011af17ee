/*
 * Swipe-dismiss callback that raises the confirmation flag, whatever key it receives.
 */
package app.products.ui

import androidx.compose.runtime.MutableState

class SetBooleanTrueLambda(val visibleState: MutableState<Boolean>) : (String) -> Unit {
  override fun invoke(key: String) {
    visibleState.value = true
  }
}
