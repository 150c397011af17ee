/*
 * Singleton callback taking an Int that ignores its argument and does nothing.
 */
package app.products.ui2

object NoOpIntCallback : (Int) -> Unit {
    override fun invoke(p1: Int) {
    }
}
