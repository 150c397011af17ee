package app.profile

import ai.dorrorix.scanner.ProfileAction
import androidx.lifecycle.viewModelScope
import app.core2.StatefulViewModel
import app.navigation.NavigationGraph
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import model.UserRole
import navigation.Action

/**
 * Shows the signed-in user; back leaves the screen, log out signs the user out and then leaves.
 */
class ProfileViewModel(
    private val graph: NavigationGraph
) : StatefulViewModel<ProfileState, Action>() {

    override val state = MutableStateFlow(
        graph.api.getUser().let { user ->
            ProfileState(userEmail = user?.email.orEmpty(), isRetailer = user?.type == UserRole.RETAILER)
        }
    )

    init {
        viewModelScope.launch {
            actions.filterIsInstance<ProfileAction>().collect { action ->
                when (action) {
                    ProfileAction.SelectBack -> graph.navigator.navigateBack()
                    ProfileAction.SelectLogOut -> {
                        graph.api.signOut()
                        graph.navigator.navigateBack()
                    }
                }
            }
        }
    }
}
