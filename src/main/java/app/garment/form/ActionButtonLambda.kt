package app.garment.form

import androidx.compose.runtime.Composable
import app.ui.widgets.primaryButton

internal class ActionButtonLambda(private val onClick: () -> Unit) {
  @Composable
  operator fun invoke() {
      primaryButton(onClick)
  }
}
