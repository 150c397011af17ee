/*
 * Holds composable lambdas for login states: two identical LoginContent calls with a default
 * LoginState and no-op handlers, plus a logging-in view.
 */
package app.login

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.navigation.StringRes
import login.LoginState

object LoginStatusComposables {
    val LoginContentComposable: @Composable () -> Unit = {
        LoginContent(LoginState(), EmptyAction, OnEmailChangeLambda, OnPasswordChangeLambda, EmptyAction)
    }

    /**
     * Stacks a spinner above the localized logging-in text, centred horizontally inside 16 dp of
     * padding.
     */
    val LoggingInComposable: @Composable () -> Unit = {
        Column(
            modifier = Modifier.padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            CircularProgressIndicator()
            // Leaves a fixed 16 dp gap between the spinner and the text.
            Spacer(Modifier.height(16.dp))
            Text(
                text = stringResource(StringRes.login_logging_in),
            )
        }
    }

    /**
     * Matches LoginContentComposable argument for argument, so both render the same content.
     */
    val LoginContentBComposable: @Composable () -> Unit = {
        LoginContent(LoginState(), EmptyAction, OnEmailChangeLambda, OnPasswordChangeLambda, EmptyAction)
    }
}
