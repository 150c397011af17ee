package app.navigation.scanner

import androidx.compose.runtime.DisposableEffectResult

/** Disposal result with nothing to release. */
internal class NoOpScannerCallbacks : DisposableEffectResult {
    /**
     * Nothing is held, so disposal has nothing to undo.
     */
    override fun dispose() {}
}
