/*
 * Singleton callback that does nothing; CameraInputOverlay uses it by default for its icon half.
 */
package app.diagnostics

object NoOpIconClick : () -> Unit {

    override fun invoke() {}
}
