package navigation

import ai.dorrorix.scanner.LifecycleEvent
import app.navigation.NavigationGraph
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance

/** The activity-wide actions: each time the app resumes, it checks for an update. */
suspend fun handleActions(actions: Flow<Action>, graph: NavigationGraph) {
    actions.filterIsInstance<LifecycleEvent.Resume>().collect { graph.appUpdates.request() }
}
