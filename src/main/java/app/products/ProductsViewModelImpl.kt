/*
 * Starts in a default TabState and, on creation, launches ProductsLogic in viewModelScope with the
 * actions, this state flow and the navigation graph.
 */
package app.products

import androidx.lifecycle.viewModelScope
import app.navigation.NavigationGraph
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ProductsViewModelImpl(
    graph: NavigationGraph
) : ProductsViewModelBase() {

    override val state = MutableStateFlow<ProductsState>(ProductsState.TabState())

    init {
        // The coroutine is cancelled when the view model is cleared.
        viewModelScope.launch { ProductsLogic(actions, state, graph) }
    }
}
