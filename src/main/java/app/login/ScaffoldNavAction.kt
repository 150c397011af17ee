/*
 * Singleton no-argument callback whose invoke returns Unit and does nothing.
 */
package app.login

object ScaffoldNavAction : () -> Unit {
    override fun invoke() = Unit
}
