/*
 * Effect cleanup that calls onDestroy on its ArRenderer when the owning DisposableEffect leaves
 * composition.
 */
package app.diagnostics

import ai.dorrorix.scanner.camera.ArRenderer
import androidx.compose.runtime.DisposableEffectResult

internal class RendererDisposable(
    private val renderer: ArRenderer,
) : DisposableEffectResult {
    override fun dispose() {
        renderer.onDestroy()
    }
}
