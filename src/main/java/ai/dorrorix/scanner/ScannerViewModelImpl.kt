/*
 * Backs the scanner view model with the navigation graph's shared state, re-exposing those streams
 * as they are, and passes its actions to the graph through a collector started at construction;
 * resume events enter as actions too.
 */
package ai.dorrorix.scanner

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import app.navigation.NavigationGraph
import navigation.handleActions
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

/** see [ScannerViewModel] */
class ScannerViewModelImpl(private val graph: NavigationGraph) :
    ScannerViewModel() {

    private val dependencies = graph.state

    override val pictureState = dependencies.picture

    override val measurementState = dependencies.measurement

    override val comparisonState = dependencies.comparison

    override val failureState = dependencies.failure

    override val ralvoVioState = dependencies.sizeData

    init {
        // The collector runs in viewModelScope, so it stops when the view model is cleared.
        viewModelScope.launch {
            handleActions(actions, graph)
        }
    }

    /**
     * Turns an ON_RESUME callback into an action, routing it through onAction like any other
     * action.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        onAction(LifecycleEvent.Resume)
    }
}
