/*
 * Starts MeasurementLogic once, when the view model is created, in viewModelScope, so it stops
 * when the view model is cleared.
 */
package app.scanner.session

import ai.dorrorix.scanner.MeasurementAction
import androidx.lifecycle.viewModelScope
import app.navigation.NavigationGraph
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

/** Runs MeasurementLogic for one request and target while the view model lives. */
class MeasurementViewModelImpl(
    private val request: MeasurementRequest,
    private val target: ScanTarget,
    private val graph: NavigationGraph,
) : MeasurementViewModel() {

    override val state = MutableStateFlow<MeasurementState?>(null)

    init {
        viewModelScope.launch {
            // Only MeasurementAction values reach the logic; other actions are filtered out.
            MeasurementLogic(request, target, actions.filterIsInstance<MeasurementAction>(), state, graph)
        }
    }
}
