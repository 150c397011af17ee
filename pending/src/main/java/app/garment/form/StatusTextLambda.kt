package app.garment.form

import androidx.compose.runtime.Composer
import app.scanner.form.CreatingStatus

/**
 * Restart entry that always reruns FormTopBar, ignoring the changed bits.
 */
internal class StatusTextLambda(private val status: CreatingStatus) : Function2<Composer, Int, Unit> {
  // Runs FormTopBar again when its restart scope is recomposed.
  override operator fun invoke(composable: Composer, changed: Int) {
    FormTopBar(status)
  }
}
