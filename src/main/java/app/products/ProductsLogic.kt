package app.products

import ai.dorrorix.api.DorrorixApiException
import ai.dorrorix.api.ProductGroupResponse
import ai.dorrorix.common.domain.GarmentType
import ai.dorrorix.scanner.ProductsAction
import app.core2.logError
import app.failure.FailureInfo
import app.navigation.NavigationGraph
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import navigation.Action

/**
 * Loads the retailer's product groups and handles every ProductsAction until back leaves the
 * screen. A tab shows the groups of GarmentType.values()[index]; search matches brand or model.
 * Both lists are sorted by brand, then model.
 */
suspend fun ProductsLogic(
    actions: Flow<Action>,
    state: MutableStateFlow<ProductsState>,
    graph: NavigationGraph
) = coroutineScope {
    val order = ModelTieBreakComparator(BrandComparator<ProductGroupResponse>())
    var groups = emptyList<ProductGroupResponse>()
    var tabIndex = 0

    fun rows(filter: (ProductGroupResponse) -> Boolean) =
        groups.filter(filter).sortedWith(order).map { it.toProductGroupItem() }

    fun search(query: String) = ProductsState.SearchState(query, rows {
        (it.brand ?: "").contains(query, ignoreCase = true) || (it.model ?: "").contains(query, ignoreCase = true)
    })

    // Shows the current tab or search again with the groups as they are now.
    fun show(isLoading: Boolean = false, isDeleting: Boolean = false) {
        val current = state.value
        state.value = if (current is ProductsState.SearchState) search(current.query)
        else ProductsState.TabState(tabIndex, rows { it.type == GarmentType.values()[tabIndex] }, isLoading, isDeleting)
    }

    // The failure route opens above this screen, which keeps what it shows.
    fun fail(e: DorrorixApiException) {
        logError(e)
        graph.state.failure.value = FailureInfo(e, false)
        graph.navigator.navigate("failure")
    }

    show(isLoading = true)
    try {
        groups = graph.api.getProductGroups()
    } catch (e: DorrorixApiException) {
        // As on the product screen, a list that can't load is left before the failure shows.
        graph.navigator.navigateBack()
        fail(e)
        cancel()
    }
    show()

    actions.collect(ProductsActionFilter(FlowCollector { action ->
        when (action) {
            ProductsAction.SelectBack -> if (state.value is ProductsState.SearchState) {
                state.value = ProductsState.TabState(tabIndex)
                show()
            } else {
                graph.navigator.navigateBack()
                cancel()
            }
            is ProductsAction.SelectTab -> {
                tabIndex = action.index
                show()
            }
            ProductsAction.SwipeToRefresh -> {
                show(isLoading = true)
                try {
                    groups = graph.api.getProductGroups()
                } catch (e: DorrorixApiException) {
                    fail(e)
                }
                show()
            }
            ProductsAction.SelectSearch, ProductsAction.SelectClear -> state.value = search("")
            is ProductsAction.SearchQueryChanged -> state.value = search(action.query)
            is ProductsAction.SelectProduct -> graph.navigator.navigate("product", mapOf("groupId" to action.groupId))
            is ProductsAction.SelectDeleteProduct -> {
                show(isDeleting = true)
                try {
                    graph.api.deleteProductGroup(action.groupId)
                    groups = groups.filter { it.id != action.groupId }
                } catch (e: DorrorixApiException) {
                    fail(e)
                }
                show()
            }
        }
    }))
}

private fun ProductGroupResponse.toProductGroupItem() = ProductGroupItem(
    id = id,
    kind = when (type) {
        GarmentType.PANTS -> ProductKind.Pants
        GarmentType.TSHIRT -> ProductKind.TShirt
    },
    subtitle = brand ?: "",
    description = model ?: "",
    quantity = products.size
)
