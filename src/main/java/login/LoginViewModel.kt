/*
 * Drives the login screen by reacting to LoginAction events from the inherited actions flow. The
 * typed email and password live in local variables, and a fresh LoginState is published after each
 * change. Sign-in goes through the graph's api. A back action or a successful sign-in ends
 * collection by cancelling the scope.
 */
package login

import ai.dorrorix.api.DorrorixApiException
import ai.dorrorix.scanner.LoginAction
import androidx.lifecycle.viewModelScope
import app.core2.logError
import app.navigation.NavigationGraph
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

class LoginViewModel constructor(
    private val graph: NavigationGraph
) : BaseLoginViewModel() {

    /**
     * Starts empty with login disabled; each handler replaces the whole value rather than copying
     * the old one.
     */
    override val state = MutableStateFlow(LoginState())

    init {
        viewModelScope.launch {

            // These local copies outlive each action because every published state is rebuilt from
            // them.
            var email = ""
            var password = ""
            var isLogInEnabled = false

            // Gives cancel() a scope to end, which stops the collect loop and with it this
            // launched coroutine.
            coroutineScope {
                actions.filterIsInstance<LoginAction>().collect { action ->
                    when {
                        action == LoginAction.SelectBack -> {
                            graph.navigator.navigateBack()
                            // stop collecting actions
                            cancel()
                        }
                        action is LoginAction.EnterEmail -> {
                            email = action.email
                            // Example: email "a" with an empty password gives false; once both are
                            // non-blank it gives true.
                            isLogInEnabled = email.isNotBlank() && password.isNotBlank()
                            state.value = LoginState(
                                email = email,
                                password = password,
                                isLogInEnabled = isLogInEnabled
                            )
                        }
                        action is LoginAction.EnterPassword -> {
                            password = action.password
                            isLogInEnabled = email.isNotBlank() && password.isNotBlank()
                            state.value = LoginState(
                                email = email,
                                password = password,
                                isLogInEnabled = isLogInEnabled
                            )
                        }
                        action == LoginAction.SelectLogIn -> {

                            // Marks the request as running and leaves isLogInEnabled at its false
                            // default while it runs.
                            state.value = LoginState(
                                email = email,
                                password = password,
                                isInProgress = true
                            )

                            try {
                                graph.api.signIn(email, password)

                                // Clears the progress flag, and isLogInEnabled also resets to
                                // false.
                                state.value = LoginState(
                                    email = email,
                                    password = password
                                )

                                // Pops this screen before navigating to the profile route.
                                graph.navigator.navigateBack()
                                graph.navigator.navigate("profile")

                                // stop collecting actions
                                cancel()

                            } catch (ex: DorrorixApiException) {
                                // Only DorrorixApiException is caught; the error state keeps the
                                // typed credentials but leaves isLogInEnabled false.
                                logError(ex)
                                state.value = LoginState(
                                    email = email,
                                    password = password,
                                    isError = true
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
