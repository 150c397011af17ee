/*
 * Draws the products screen from a ProductsState, switching between a search view and a tabbed,
 * pull-to-refresh list. ProductsRoute gets the view model from Koin, observes its state flow and
 * turns every user event into a ProductsAction sent through onAction. ProductsScreen is stateless:
 * it only renders the state it is given and forwards callbacks. The new state then flows back down
 * and recomposes the screen. ProductTabList builds one tab per garment type, and StatusBanner
 * shows a blocking dialog while a delete is running.
 */
package app.products.ui2

import ai.dorrorix.common.domain.GarmentType
import ai.dorrorix.scanner.ProductsAction
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Surface
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshState
import org.koin.androidx.compose.getViewModel
import app.products.ProductGroupItem
import app.products.ProductsState
import app.products.ProductsViewModelBase
import app.navigation.StringRes

/**
 * Chooses the layout from the state's subtype, so the caller controls which mode is shown simply
 * by emitting a different state.
 */
@Composable
fun ProductsScreen(
    state: ProductsState,
    onSelectBack: () -> Unit,
    onSelectTab: (Int) -> Unit,
    onSwipeToRefresh: () -> Unit,
    onSelectSearch: () -> Unit,
    onEnterQuery: (String) -> Unit,
    onSelectClear: () -> Unit,
    onSelectProduct: (String) -> Unit,
    onSelectDeleteProduct: (String) -> Unit
) {
    // Search mode replaces the whole scaffold, so the toolbar and tabs below are not drawn at all.
    if (state is ProductsState.SearchState) {
        ProductSearchScreen(
            state = state,
            onSelectBack = onSelectBack,
            onEnterQuery = onEnterQuery,
            onSelectClear = onSelectClear,
            onSelectProduct = onSelectProduct,
            onSelectDeleteProduct = onSelectDeleteProduct
        )
    } else {
        // The content lambda ignores the scaffold's padding. A state that is neither SearchState
        // nor TabState shows only the top bar.
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(text = stringResource(StringRes.products)) },
                    navigationIcon = {
                        IconButton(onClick = onSelectBack) {
                            Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                        }
                    },
                    actions = {
                        IconButton(onClick = onSelectSearch) {
                            Icon(imageVector = Icons.Filled.Search, contentDescription = null)
                        }
                    },
                    elevation = 0.dp
                )
            },
        ) { _ ->
            if (state is ProductsState.TabState) {
                ProductTabList(
                    index = state.selectedTabIndex,
                    onSelectTab = onSelectTab,
                    items = state.items,
                    onSwipeToRefresh = onSwipeToRefresh,
                    onSelectProduct = onSelectProduct,
                    onSelectDeleteProduct = onSelectDeleteProduct,
                    isLoading = state.isLoading
                )
                // Drawn after the list so the dialog appears over it for as long as isDeleting
                // stays true.
                if (state.isDeleting) {
                    StatusBanner(status = stringResource(StringRes.products_deleting))
                }
            }
        }
    }
}

/**
 * Connects the view model to ProductsScreen; each remember(vm) keeps a callback's identity stable
 * across recompositions and rebuilds it only if the view model instance changes.
 */
@Composable
fun ProductsRoute() {
    val vm = getViewModel<ProductsViewModelBase>()
    // Recomposes this route whenever the view model's state flow emits a new value.
    val state by vm.state.collectAsState()
    // The system back press sends the same SelectBack action as the toolbar arrow, so both behave
    // identically.
    BackHandler(onBack = remember(vm) { { vm.onAction(ProductsAction.SelectBack) } })
    ProductsScreen(
        state,
        onSelectBack = remember(vm) { { vm.onAction(ProductsAction.SelectBack) } },
        onSelectTab = remember(vm) { { vm.onAction(ProductsAction.SelectTab(it)) } },
        onSwipeToRefresh = remember(vm) { { vm.onAction(ProductsAction.SwipeToRefresh) } },
        onSelectSearch = remember(vm) { { vm.onAction(ProductsAction.SelectSearch) } },
        onEnterQuery = remember(vm) { { vm.onAction(ProductsAction.SearchQueryChanged(it)) } },
        onSelectClear = remember(vm) { { vm.onAction(ProductsAction.SelectClear) } },
        onSelectProduct = remember(vm) { { vm.onAction(ProductsAction.SelectProduct(it)) } },
        onSelectDeleteProduct = remember(vm) { { vm.onAction(ProductsAction.SelectDeleteProduct(it)) } },
    )
}

/**
 * The callbacks are declared as receiver function types but are called with a plain argument, so
 * (Int) -> Unit and (String) -> Unit lambdas can be passed in.
 */
@Composable
fun ProductTabList(
    index: Int,
    items: List<ProductGroupItem>,
    isLoading: Boolean,
    onSelectTab: Int.() -> Unit,
    onSwipeToRefresh: () -> Unit,
    onSelectProduct: String.() -> Unit,
    onSelectDeleteProduct: String.() -> Unit,
) {
    Column {
        ScrollableTabRow(selectedTabIndex = index) {
            // Tab positions follow the declaration order of GarmentType, so the value passed to
            // onSelectTab is that order's index; for example, clicking the third tab sends 2.
            GarmentType.values().forEachIndexed { i, type ->
                val action = remember(onSelectTab, i) { { onSelectTab(i) } }
                Tab(
                    selected = index == i,
                    onClick = action,
                    text = {
                        Text(text = stringResource(type.productsLabelRes).uppercase())
                    },
                )
            }
        }
        // Created only once with the first isLoading value; the next line keeps it in step
        // afterwards.
        val swipeRefreshState = remember { SwipeRefreshState(isLoading) }
        // Reassigned on every recomposition so the refresh indicator starts and stops with the
        // state's isLoading; without this it would stay at its first value.
        swipeRefreshState.isRefreshing = isLoading
        SwipeRefresh(
            state = swipeRefreshState,
            onRefresh = onSwipeToRefresh,
        ) {
            // Keyed by the list so its content is recreated when the items change
            key(items) {
                ProductList(
                    items = items,
                    onSelectProduct = onSelectProduct,
                    onSelectDeleteProduct = onSelectDeleteProduct,
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
    }
}


/**
 * Passing an empty onDismissRequest means back presses and outside taps do not close the dialog,
 * so it disappears only when the caller stops composing it.
 */
@Composable
fun StatusBanner(status: String) {
    Dialog(
        onDismissRequest = {},
        content = { Card { Text(text = status) } },
    )
}

/**
 * Shows the message inline on a surface rather than in a modal dialog, so it does not block the
 * rest of the screen.
 */
@Composable
fun ErrorBanner(status: String) {
    Surface {
        Text(text = status)
    }
}
