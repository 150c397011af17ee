package app.failure

import ai.dorrorix.scanner.FailureAction
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.navigation.StringRes
import app.ui.widgets.ActionButton
import app.ui.widgets.backButton
import org.koin.androidx.compose.getViewModel
import org.koin.core.parameter.parametersOf

/**
 * Shared scaffold for all failure screens.
 * Provides consistent layout with error messaging and recovery options.
 */
@Composable
fun FailureScaffold(
    type: FailureType? = null,
    showRetake: Boolean = false,
    onBack: () -> Unit = {},
    onRetake: () -> Unit = {},
) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = ComposableSingletons.emptyContent,
                navigationIcon = { backButton(onBack) },
            )
        },
    ) {
        // A null type leaves only the top bar and its back button, with no message.
        type?.let { error ->
            FailureMessage(error, showRetake, onRetake)
        }
    }
}

/**
 * Main failure screen composable that presents error information and recovery options.
 */
@Composable
fun FailureMessage(
    errorType: FailureType,
    showRetake: Boolean,
    onRetake: () -> Unit = {},
) {
    Column(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Error description text
        FailureText(errorType)

        // Pushes the retake button to the bottom
        Spacer(modifier = Modifier.weight(1f))

        // Retake button shown only when relevant
        if (showRetake) {
            ActionButton(
                text = stringResource(StringRes.failure_retake),
                onClick = onRetake,
                icon = Icons.Default.Refresh,
            )
            // This bottom gap is added only together with the retake button.
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}

@Composable
fun FailureRoute(failureInfo: FailureInfo) {
    // The view model is resolved once and kept in the screen's store, so a later change to
    // failureInfo does not reach it.
    val viewModel = getViewModel<FailureViewModel>(parameters = { parametersOf(failureInfo) })
    // Each new state emitted by the view model recomposes the scaffold below.
    val uiState by viewModel.state.collectAsState()

    // System back behaves like the back button in the top bar
    BackHandler {
        viewModel.onAction(FailureAction.SelectBack)
    }

    // The retake callback only takes effect when uiState.showRetake is true, because the button is
    // not shown otherwise.
    FailureScaffold(
        type = uiState.type,
        showRetake = uiState.showRetake,
        onBack = { viewModel.onAction(FailureAction.SelectBack) },
        onRetake = { viewModel.onAction(FailureAction.SelectRetake) },
    )
}
