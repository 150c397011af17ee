/*
 * Composable function object that passes its stored checked flag and click callback to
 * LoginButton.
 */
package app.login

import androidx.compose.runtime.Composable

class LoginToggleContent(
    val checked: Boolean,
    val onClick: () -> Unit,
    val value: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        LoginButton(checked, onClick)
    }
}
