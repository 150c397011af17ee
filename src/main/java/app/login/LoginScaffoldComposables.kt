/*
 * Holds composable lambdas for the login scaffold; one calls LoginContent with a fresh default
 * LoginState.
 */
package app.login

import androidx.compose.runtime.Composable
import login.LoginState

object LoginScaffoldComposables {
    val ScaffoldContentComposable: @Composable () -> Unit = {
    }

    /**
     * Named arguments bind each no-op handler object to the parameter written beside it.
     */
    val ScaffoldEmptyComposable: @Composable () -> Unit = {
        LoginContent(
            state = LoginState(),
            onSelectBack = ScaffoldNavAction,
            onEnterEmail = OnScaffoldQueryChange,
            onEnterPassword = OnScaffoldSubmitChange,
            onSelectLogIn = ScaffoldDismissAction,
        )
    }
}
