/*
 * Starts loading one product group when the view model is created, and lets the screen pass its
 * actions in through dispatch.
 */
package app.scanner.product

import androidx.lifecycle.viewModelScope
import app.core2.StatefulViewModel
import app.navigation.NavigationGraph
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import navigation.Action

/** The product group screen's view model; the screen sends its actions through [dispatch]. */
abstract class ProductDetailsViewModel : StatefulViewModel<ProductScreenState, Action>() {
    /**
     * Makes onAction callable from the screen.
     */
    fun dispatch(action: Action) = onAction(action)
}

class ProductDetailsViewModelImpl(
    groupId: String,
    graph: NavigationGraph
) : ProductDetailsViewModel() {

    /**
     * Loading stays until loadProductGroup writes another state.
     */
    override val state = MutableStateFlow<ProductScreenState>(ProductScreenState.Loading)

    init {
        viewModelScope.launch { loadProductGroup(graph, groupId, state, actions) }
    }
}
