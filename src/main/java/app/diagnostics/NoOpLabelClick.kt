/*
 * Singleton callback that does nothing; CameraInputOverlay uses it by default for its label half.
 */
package app.diagnostics

object NoOpLabelClick : () -> Unit {

    override fun invoke() {}
}
