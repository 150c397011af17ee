package app.profile.dialogs

import ai.dorrorix.scanner.ProfileAction
import androidx.activity.compose.BackHandler
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.navigation.StringRes
import app.profile.ProfileState
import app.profile.ProfileViewModel
import app.camera.appScaffold
import app.ui.widgets.primaryButton
import org.koin.androidx.compose.koinViewModel as resolveViewModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProfileScaffold(state: ProfileState, onSelectBack: () -> Unit, onSelectLogOut: () -> Unit) {
	appScaffold(topBar = {
		TopAppBar(
			title = { Text(text = stringResource(StringRes.profile_title)) },
			navigationIcon = { primaryButton(onClick = onSelectBack) }
		)
	}, content = {
		ProfileScreen(state, onSelectLogOut)
	})
}

@Composable
fun ProfileEntry() {
	val owner = LocalViewModelStoreOwner.current
	// checkNotNull throws IllegalStateException when no ViewModelStoreOwner is present; the
	// owner's ViewModelStore keeps one view model while this entry stays on the back stack.
	val viewModel = run { resolveViewModel<ProfileViewModel>(viewModelStoreOwner = checkNotNull(owner)) }
	// Reading value below recomposes this entry on each emitted state.
	val stateState = viewModel.state.collectAsState()

	val state = stateState.value
	val onBack = remember(viewModel) { { viewModel.onAction(ProfileAction.SelectBack) } }

	// System back sends the same SelectBack action as the toolbar button.
	BackHandler(onBack = onBack)

	val onSelectBack = remember(viewModel) { { viewModel.onAction(ProfileAction.SelectBack) } }
	val onSelectLogOut = remember(viewModel) { { viewModel.onAction(ProfileAction.SelectLogOut) } }

	ProfileScaffold(state, onSelectBack, onSelectLogOut)
}
