package app.garment.form

import androidx.compose.runtime.Composer
import app.ui.widgets.primaryButton

internal class ActionButtonLambda(private val onClick: () -> Unit) : Function2<Composer, Int, Unit> {
  override operator fun invoke(composable: Composer, changed: Int) {
    // Draws the button unless unchanged input lets the composer skip ahead.
    if (((changed and 0b1011) xor 2) != 0 || !composable.skipping) {
      primaryButton(onClick)
      return
    }

    composable.skipToGroupEnd()
  }
}
