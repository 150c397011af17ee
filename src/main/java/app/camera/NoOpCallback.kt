/*
 * Provides a no-argument callback that does nothing; toggleContent uses it as the scanner's back
 * action.
 */
package app.camera

object NoOpCallback : () -> Unit {
    override fun invoke() {
    }
}
