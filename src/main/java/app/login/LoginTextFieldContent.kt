/*
 * Composable function object that renders EmailField with its stored text and change callback.
 */
package app.login

import androidx.compose.runtime.Composable

class LoginTextFieldContent(
    val text: String,
    val onValueChange: (String) -> Unit,
    val value: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        EmailField(text, onValueChange)
    }
}
