package app.garment.form

import androidx.compose.runtime.Composable
import app.scanner.form.FormStatus as CreatingStatus

/**
 * Restart entry that always reruns FormTopBar, ignoring the changed bits.
 */
internal class StatusTextLambda(private val status: CreatingStatus) {
  // Runs FormTopBar again when its restart scope is recomposed.
  @Composable
  operator fun invoke() {
    FormTopBar(status)
  }
}
