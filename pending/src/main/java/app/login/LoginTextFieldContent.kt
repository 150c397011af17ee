package app.login

import androidx.compose.runtime.Composer

class LoginTextFieldContent(
    val text: String,
    val onValueChange: (String) -> Unit,
    val value: Int,
) : (Composer, Int) -> Unit {
    /**
     * Ignores changed and always sets the lowest bit of value.
     */
    override fun invoke(composer: Composer, changed: Int) {
        EmailField(text, onValueChange, composer = composer, value = value or 1)
    }
}
