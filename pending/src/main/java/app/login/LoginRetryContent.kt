package app.login

import androidx.compose.runtime.Composer

class LoginRetryContent(val value: Int) : (Composer, Int) -> Unit {
    /**
     * Ignores changed and always sets the lowest bit of value.
     */
    override fun invoke(composer: Composer, changed: Int) {
        LoginErrorMessage(composer = composer, value = value or 1)
    }
}
