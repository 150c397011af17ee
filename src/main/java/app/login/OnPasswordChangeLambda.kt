/*
 * Singleton string callback that ignores the given password and does nothing.
 */
package app.login

object OnPasswordChangeLambda : (String) -> Unit {
    override fun invoke(password: String) = Unit
}
