/*
 * Singleton callback taking a String that ignores its argument and does nothing.
 */
package app.products.ui2

object NoOpStringCallback : (String) -> Unit {
    override fun invoke(p1: String) {
    }
}
