/*
 * When created, it builds the screen state from SizeData and then collects actions inside
 * viewModelScope. The collector is given the coroutineScope it runs in. When Back or Done cancels
 * that scope, the collection ends, and so does the launched coroutine.
 */
package app.ralvovio

import androidx.lifecycle.viewModelScope
import app.navigation.NavigationGraph
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class RalvoVioViewModelImpl(
    private val data: SizeData,
    private val graph: NavigationGraph
) : RalvoVioViewModelBase() {
    private val stateFlow: MutableStateFlow<RalvoVioState> = MutableStateFlow(RalvoVioState())

    override val state: StateFlow<RalvoVioState>
        get() = stateFlow

    init {
        viewModelScope.launch {
            val isNewMeasurement = data.source == MeasurementMode.NEW_MEASUREMENT
            stateFlow.value = RalvoVioState(data.predictedSize, isNewMeasurement)
            coroutineScope {
                RalvoVioCollector(this, actions, graph, data.bestFitDorrorixId, data.queryDorrorixId).collect()
            }
        }
    }
}
