package app.garment.form

import androidx.compose.runtime.DisposableEffectResult

/**
 * Disposal result with no cleanup, for effects holding no resource.
 */
internal class EmptyListener : DisposableEffectResult {
  // Nothing to release when the effect leaves the composition.
  override fun dispose() {
  }
}
