/*
 * Holds composable lambdas for the login form: two show localized field labels, and two call
 * LoginScreen with fixed arguments. Every handler passed in is a singleton object whose invoke
 * does nothing.
 */
package app.login

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.navigation.StringRes

object LoginComposables {
    val EmailFieldComposable: @Composable () -> Unit = {
        stringResource(StringRes.login_email).let {
            Text(it)
        }
    }

    val PasswordFieldComposable: @Composable () -> Unit = {
        stringResource(StringRes.login_password).let {
            Text(it)
        }
    }

    val EmptyFormComposable: @Composable () -> Unit = {
        LoginScreen(
            "",
            "",
            false,
            false,
            OnEmailChangeLambda,
            OnPasswordChangeLambda,
            EmptyAction,
        )
    }

    val PreviewFormComposable: @Composable () -> Unit = {
        LoginScreen(
            "user@app.example",
            "password",
            true,
            true,
            PreviewEmailChangeLambda,
            PreviewPasswordChangeLambda,
            PreviewSubmitAction,
        )
    }
}
