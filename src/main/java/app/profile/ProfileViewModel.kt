/*
 * Builds the profile state once, when the view model is created, and turns every profile action
 * into leaving the screen.
 */
package app.profile

import ai.dorrorix.scanner.ProfileAction
import androidx.lifecycle.viewModelScope
import app.core2.StatefulViewModel
import app.navigation.NavigationGraph
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import model.UserRole
import navigation.Action

/** Shows the signed-in account; log out signs it out and leaves the profile. */
class ProfileViewModel(private val graph: NavigationGraph) : StatefulViewModel<ProfileState, Action>() {

    /**
     * A null user gives an empty email and isRetailer false; nothing shown here writes the state
     * again.
     */
    override val state = MutableStateFlow(
        graph.api.getUser().let { ProfileState(it?.email ?: "", it?.type == UserRole.RETAILER) }
    )

    init {
        viewModelScope.launch {
            actions.filterIsInstance<ProfileAction>().collect { action ->
                if (action == ProfileAction.SelectLogOut) graph.api.signOut()
                // Every ProfileAction leaves the screen; only SelectLogOut signs out first.
                graph.navigator.navigateBack()
            }
        }
    }
}
