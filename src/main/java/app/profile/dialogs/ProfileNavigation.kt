/*
 * Connects the profile view model to the profile UI. ProfileEntry gets a ProfileViewModel through
 * Koin and collects its state. It turns the system back press, the top bar back icon and log-out
 * into ProfileAction values passed to onAction. ProfileScaffold wraps ProfileScreen with a titled
 * top bar and a back icon.
 */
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
import ai.dorrorix.R
import androidx.compose.material.IconButton
import app.profile.ProfileState
import app.profile.ProfileViewModel
import androidx.compose.material.Scaffold
import app.ui.widgets.NavIcons
import org.koin.androidx.compose.getViewModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProfileScaffold(state: ProfileState, onSelectBack: () -> Unit, onSelectLogOut: () -> Unit) {
	Scaffold(topBar = {
		TopAppBar(
			title = { Text(text = stringResource(R.string.profile_title)) },
			navigationIcon = { IconButton(onClick = onSelectBack, content = NavIcons.backIcon) }
		)
	}, content = {
		ProfileScreen(state, onSelectLogOut)
	})
}

@Composable
fun ProfileEntry() {
	val viewModel = getViewModel<ProfileViewModel>()
	val stateState = viewModel.state.collectAsState()

	// Reading the collected value here makes this composable recompose whenever the view model
	// emits a new state.
	val state = stateState.value
	// The system back press and the top bar icon both send SelectBack. Keying remember on
	// viewModel keeps the same lambda instances across recompositions.
	val onBack = remember(viewModel) { { viewModel.onAction(ProfileAction.SelectBack) } }

	BackHandler(onBack = onBack)

	val onSelectBack = remember(viewModel) { { viewModel.onAction(ProfileAction.SelectBack) } }
	val onSelectLogOut = remember(viewModel) { { viewModel.onAction(ProfileAction.SelectLogOut) } }

	ProfileScaffold(state, onSelectBack, onSelectLogOut)
}
