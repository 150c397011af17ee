package app.login

import androidx.compose.runtime.Composer

class LoginToggleContent(
    val checked: Boolean,
    val onClick: () -> Unit,
    val value: Int,
) : (Composer, Int) -> Unit {
    /**
     * Ignores changed and always sets the lowest bit of value.
     */
    override fun invoke(composer: Composer, changed: Int) {
        LoginButton(checked, onClick, composer = composer, value = value or 1)
    }
}
