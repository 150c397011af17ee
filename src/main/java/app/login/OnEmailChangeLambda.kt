/*
 * Singleton string callback that ignores the given email and does nothing.
 */
package app.login

object OnEmailChangeLambda : (String) -> Unit {
    override fun invoke(email: String) = Unit
}
