/*
 * Wraps a click callback so that each invocation renders backButton with that callback.
 */
package app.garment.form

import androidx.compose.runtime.Composable
import app.ui.widgets.backButton

internal class ActionButtonLambda(private val onClick: () -> Unit) {
  @Composable
  operator fun invoke() {
      backButton(onClick)
  }
}
