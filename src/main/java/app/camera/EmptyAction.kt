/*
 * Provides a callback object that takes no arguments and does nothing.
 */
package app.camera

object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}
