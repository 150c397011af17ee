/*
 * Starts historyLogic once, when the view model is created. It runs in viewModelScope, so it lasts
 * until the view model is cleared and is then cancelled.
 */
package app.history

import androidx.lifecycle.viewModelScope
import app.navigation.NavigationGraph
import history.HistoryFilter
import history.HistoryState
import history.HistoryViewModel
import history.historyLogic
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** Runs historyLogic with the filter the history screen was opened with. */
class HistoryViewModelImpl(
    private val filter: HistoryFilter,
    private val graph: NavigationGraph,
) : HistoryViewModel() {

    /**
     * Observers first see HistoryState's default values.
     */
    override val state = MutableStateFlow(HistoryState())

    init {
        viewModelScope.launch {
            historyLogic(filter, actions, state, graph)
        }
    }
}
