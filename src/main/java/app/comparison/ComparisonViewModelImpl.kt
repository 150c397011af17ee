/*
 * Starts comparisonLogic in viewModelScope when the view model is built, passing it the inherited
 * actions flow. The state stays Hidden until the logic sets the compare page, and the coroutine
 * ends with the scope.
 */
package app.comparison

import androidx.lifecycle.viewModelScope
import app.navigation.NavigationGraph
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ComparisonViewModelImpl(
    private val data: ComparisonData,
    private val graph: NavigationGraph
) : ComparisonViewModel() {

    override val state = MutableStateFlow<ComparisonViewState>(ComparisonViewState.Hidden)

    init {
        viewModelScope.launch {
            comparisonLogic(data, actions, state, graph)
        }
    }
}
