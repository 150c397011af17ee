/*
 * Singleton no-argument callback whose invocation does nothing, reusable wherever a placeholder is
 * needed.
 */
package app.products.ui2

object EmptyUnitCallback : () -> Unit {
    override fun invoke() {
    }
}
