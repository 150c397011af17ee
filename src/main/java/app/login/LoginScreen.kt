/*
 * Shows a login form in Compose and connects it to a view model. LoginRoute gets a
 * BaseLoginViewModel through Koin from the current ViewModelStoreOwner and collects its state. It
 * also turns back presses, text edits and the log-in tap into LoginAction values sent to onAction.
 * LoginContent copies the state's fields into LoginScreen inside a scaffold with a back button,
 * and adds LoginProgressDialog while the state is in progress. The form holds no email or password
 * state of its own, so typed text appears only after the view model's state carries it back.
 */
package app.login

import ai.dorrorix.scanner.LoginAction
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.camera.AppScaffold
import app.navigation.StringRes
import app.ui.widgets.ActionButton
import app.ui.widgets.backButton
import login.BaseLoginViewModel
import login.LoginState
import org.koin.androidx.compose.koinViewModel

/**
 * Stateless form whose inputs come from the caller and whose edits leave through the callbacks;
 * the order of children below is the vertical order on screen.
 */
@Composable
fun LoginScreen(
    email: String,
    password: String,
    isButtonEnabled: Boolean,
    isLoginErrorVisible: Boolean,
    onEnterEmail: (String) -> Unit,
    onEnterPassword: (String) -> Unit,
    onSelectLogIn: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Padding sits on both the Surface and the Column, so the fields start 16 + 16 = 32 dp from
    // the modifier's edge.
    Surface(modifier = modifier.padding(16.dp)) {
        Column(modifier = Modifier.padding(16.dp)) {
            LoginHeader()
            Spacer(
                modifier = Modifier
                    .height(8.dp)
            )
            EmailField(
                value = email,
                onValueChange = onEnterEmail,
            )
            Spacer(
                modifier = Modifier
                    .height(8.dp)
            )
            PasswordField(
                value = password,
                onValueChange = onEnterPassword,
            )
            // The spacer is inside the condition so that no extra 8 dp gap remains when the error
            // is hidden.
            if (isLoginErrorVisible) {
                Spacer(
                    modifier = Modifier
                        .height(8.dp)
                )
                LoginErrorMessage()
            }
            // The button gets its own 16 dp top padding inside LoginButton, so no spacer is needed
            // here.
            LoginButton(
                isButtonEnabled = isButtonEnabled,
                onSelectLogIn = onSelectLogIn,
            )
        }
    }
}

@Composable
fun LoginHeader() {
    Text(
        text = stringResource(StringRes.login_header),
        style = MaterialTheme.typography.h5,
    )
}

/**
 * The email keyboard type only changes the soft keyboard layout; any text is still passed to
 * onValueChange.
 */
@Composable
fun EmailField(value: String, onValueChange: (String) -> Unit) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        label = {
            Text(text = stringResource(StringRes.login_email))
        },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
        modifier = Modifier
            .fillMaxWidth(),
    )
}

/**
 * Only the visibility toggle is local state; the password text itself comes from the caller.
 */
@Composable
fun PasswordField(value: String, onValueChange: (String) -> Unit) {
    // Kept with remember, so the choice survives recomposition but resets to hidden when the field
    // leaves the composition.
    val showPassword = remember { mutableStateOf(false) }
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        label = {
            Text(text = stringResource(StringRes.login_password))
        },
        trailingIcon = {
            IconButton(
                onClick = {
                    showPassword.value = !showPassword.value
                },
            ) {
                // The icon reflects the current mode: Visibility while the text is shown,
                // VisibilityOff while it is masked.
                Icon(
                    imageVector = if (showPassword.value) Icons.Filled.Visibility else Icons.Filled.VisibilityOff,
                    contentDescription = null,
                )
            }
        },
        visualTransformation = if (showPassword.value) VisualTransformation.None else PasswordVisualTransformation(),
        keyboardOptions = KeyboardOptions(autoCorrect = false, keyboardType = KeyboardType.Password),
        modifier = Modifier
            .fillMaxWidth(),
    )
}

/**
 * Uses the theme's error colour for the text and the same colour at 0.2 alpha behind it, so it
 * follows theme changes.
 */
@Composable
fun LoginErrorMessage() {
    Text(
        text = stringResource(StringRes.login_error),
        color = MaterialTheme.colors.error,
        fontSize = 12.sp,
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = MaterialTheme.colors.error.copy(alpha = 0.2f),
                shape = MaterialTheme.shapes.small)
            .padding(8.dp)
    )
}

@Composable
fun LoginButton(isButtonEnabled: Boolean, onSelectLogIn: () -> Unit) {
    ActionButton(
        text = stringResource(StringRes.login_log_in),
        onClick = onSelectLogIn,
        modifier = Modifier.padding(top = 16.dp),
        enabled = isButtonEnabled,
    )
}

/**
 * Maps LoginState onto the form: isLogInEnabled drives the button and isError drives the error
 * message.
 */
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
                    backButton(
                        onClick = onSelectBack,
                    )
                },
            )
        },
    ) {
        LoginScreen(
            email = state.email,
            password = state.password,
            isButtonEnabled = state.isLogInEnabled,
            isLoginErrorVisible = state.isError,
            onEnterEmail = onEnterEmail,
            onEnterPassword = onEnterPassword,
            onSelectLogIn = onSelectLogIn,
            modifier = Modifier.fillMaxSize(),
        )

        // Composed after the form and only while isInProgress is true; it leaves the composition
        // as soon as the flag clears.
        if (state.isInProgress) {
            LoginProgressDialog()
        }
    }
}

/** The login content with an empty form and callbacks that ignore every call. */
@Composable
fun LoginContent() = LoginContent(LoginState(), EmptyAction, OnEmailChangeLambda, OnPasswordChangeLambda, EmptyAction)

/**
 * Entry point that wires the view model to LoginContent; every user event becomes one LoginAction.
 */
@Composable
fun LoginRoute() {
    val safeViewModelOwner = LocalViewModelStoreOwner.current

    // The owner's ViewModelStore keeps the view model, so each recomposition gets the same one.
    val viewModel: BaseLoginViewModel = run {
        // Throws IllegalStateException when no ViewModelStoreOwner is provided, rather than
        // creating a view model with no owner.
        checkNotNull(safeViewModelOwner)
        // Passes the owner explicitly so the view model is scoped to that store and not to a
        // default lookup.
        koinViewModel(
            null,
            safeViewModelOwner,
        )
    }

    // Each new state value triggers recomposition of LoginContent with the latest fields.
    val state = viewModel.state.collectAsState()

    // The system back press sends the same SelectBack action as the toolbar button, so both paths
    // are handled in one place by the view model.
    BackHandler {
        viewModel.onAction(LoginAction.SelectBack)
    }

    // Each callback is wrapped in remember(viewModel), so the same lambda instance is reused
    // across recompositions and is rebuilt only if the view model changes.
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
