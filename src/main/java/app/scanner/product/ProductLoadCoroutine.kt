/*
 * Loads one product group from the API, publishes it as a Loaded screen state, and then handles
 * product actions for that screen until the user leaves it. The product list lives in a local
 * variable. Each delete rewrites that list and publishes it again, so the state flow always
 * receives a new list. Leaving the screen writes the shared group id, navigates, and cancels the
 * calling scope, which ends the collection.
 */
package app.scanner.product

import ai.dorrorix.api.DorrorixApiException
import ai.dorrorix.scanner.ProductAction
import app.failure.FailureInfo
import navigation.Action
import app.navigation.NavigationGraph
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterIsInstance

/**
 * Runs until the action flow ends, the receiver scope is cancelled, or an API call throws.
 */
suspend fun CoroutineScope.loadProductGroup(
    deps: NavigationGraph,
    groupId: String,
    screenState: MutableStateFlow<ProductScreenState>,
    actionFlow: Flow<Action>
) {
    // Only DorrorixApiException is handled. Loading and deletion failures both leave the screen and
    // show the failure route.
    try {
        val group = deps.api.getProductGroup(groupId)

        // A missing brand, model or barcode becomes an empty string, so the screen gets empty text
        // instead of null.
        val brand = group.brand ?: ""
        val model = group.model ?: ""
        var products = group.products.map { product ->
            ProductItem(
                id = product.id,
                size = product.size,
                barcode = product.barcode ?: "",
                isDeleting = false
            )
        }
        screenState.value = ProductScreenState.Loaded(
            brand = brand,
            model = model,
            products = products
        )

        // The collect lambda handles one action at a time. While a delete call is suspended, later
        // actions are not processed until it returns.
        actionFlow.filterIsInstance<ProductAction>().collect { action ->
            when (action) {
                ProductAction.SelectBack -> {
                    // Reset product state & handle back-pressed
                    deps.state.groupId.value = null
                    deps.navigator.navigateBack()
                    // cancel() cancels the receiver scope. The resulting CancellationException is
                    // not a DorrorixApiException, so it passes the catch below and stops the
                    // collection.
                    cancel() // Finish current coroutine
                }

                ProductAction.SelectAddProductVariant -> {
                    // The camera and the form read the group id, so the next capture becomes a variant of it.
                    deps.state.groupId.value = groupId
                    deps.navigator.navigateToStart()
                    cancel() // Stop current coroutine
                }

                is ProductAction.SelectDeleteProductVariant -> {
                    val productId = action.productId
                    // Only the item with the matching id is flagged. If no id matches, the list
                    // stays the same, but the screen is still marked as deleting.
                    products = products.map { product ->
                        if (product.id == productId) {
                            ProductItem(
                                id = product.id,
                                size = product.size,
                                barcode = product.barcode,
                                isDeleting = true
                            )
                        } else {
                            product
                        }
                    }
                    // The whole state carries isDeleting while the call runs. The Loaded published
                    // after the call leaves that argument out.
                    screenState.value = ProductScreenState.Loaded(
                        brand = brand,
                        model = model,
                        products = products,
                        isDeleting = true
                    )

                    // If this throws, the item stays flagged and the catch below leaves the
                    // screen.
                    deps.api.deleteProduct(productId)
                    // The item is dropped from the list only after the API call returns.
                    products = products.filter { it.id != productId }
                    screenState.value = ProductScreenState.Loaded(
                        brand = brand,
                        model = model,
                        products = products
                    )
                }

                else -> {}
            }
        }
    } catch (e: DorrorixApiException) {
        deps.navigator.navigateBack()
        // Set before the failure route is opened, so the value is already there when that route
        // starts.
        deps.state
            .failure
            .value = FailureInfo(e, false)
        deps.navigator.navigate("failure")
    }
}
