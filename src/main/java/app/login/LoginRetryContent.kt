/*
 * Composable function object that renders LoginErrorMessage each time it is invoked.
 */
package app.login

import androidx.compose.runtime.Composable

class LoginRetryContent(val value: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        LoginErrorMessage()
    }
}
