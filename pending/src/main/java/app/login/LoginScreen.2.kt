package app.login

import ai.dorrorix.scanner.LoginAction
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.ui.widgets.AppScaffold
import app.ui.widgets.PrimaryButton
import app.viewmodel.resolveViewModel
import login.BaseLoginViewModel
import login.LoginState

@Composable
fun LoginContent(
    state: LoginState,
    onSelectBack: () -> Unit,
    onEnterEmail: (String) -> Unit,
    onEnterPassword: (String) -> Unit,
    onSelectLogIn: () -> Unit,
) {
    AppScaffold(
        topBar = {
            TopAppBar(
                title = { Text(text = "Log in") },
                navigationIcon = {
                    PrimaryButton(
                        onClick = onSelectBack,
                    )
                },
            )
        },
    ) {
        LoginScreen(
            email = state.email,
            password = state.password,
            isLogInEnabled = state.isLogInEnabled,
            isError = state.isError,
            onEnterEmail = onEnterEmail,
            onEnterPassword = onEnterPassword,
            onSelectLogIn = onSelectLogIn,
            modifier = Modifier.fillMaxSize(),
        )

        // Placed after LoginScreen so the progress dialog covers the form. It cannot be dismissed,
        // so it stays until isInProgress turns false.
        if (state.isInProgress) {
            PreviewScreen()
        }
    }
}

@Composable
fun LoginRoute() {
    val safeViewModelOwner = LocalViewModelStoreOwner.current

    // remember looks up the view model once, on first composition, and reuses it across
    // recompositions.
    val viewModel: BaseLoginViewModel = remember {
        // Throws IllegalStateException when no ViewModelStoreOwner is provided. It also
        // smart-casts the owner for the call below.
        checkNotNull(safeViewModelOwner)
        safeViewModelOwner.resolveViewModel(
            null,
            BaseLoginViewModel::class,
            null,
        )
    }

    val state = viewModel.state.collectAsState()

    // System back sends the same SelectBack action as the top bar button, so both paths behave
    // alike.
    BackHandler {
        viewModel.onAction(LoginAction.SelectBack)
    }

    // Callbacks are remembered per view model, so each state change keeps the same lambda
    // instances instead of creating new ones.
    LoginContent(
        state = state.value,
        onSelectBack = remember(viewModel) {
            { viewModel.onAction(LoginAction.SelectBack) }
        },
        onEnterEmail = remember(viewModel) {
            { email: String -> viewModel.onAction(LoginAction.EnterEmail(email)) }
        },
        onEnterPassword = remember(viewModel) {
            { password: String -> viewModel.onAction(LoginAction.EnterPassword(password)) }
        },
        onSelectLogIn = remember(viewModel) {
            { viewModel.onAction(LoginAction.SelectLogIn) }
        },
    )
}
