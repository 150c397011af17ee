/*
 * Private holder that keeps composable preview lambdas as stored vals, so the same instances are
 * reused rather than rebuilt. Each screen preview draws ProductSearchScreen with a default
 * ProductsState.SearchState and no-op callbacks.
 */
package app.products.ui2

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import app.products.ProductsState

private object ProductSearchPreviewSingletons {
    /**
     * Shows only the back arrow icon used in the search bar.
     */
    val iconPreview: @Composable () -> Unit = {
        Icon(Icons.Default.ArrowBack, contentDescription = null)
    }
    val emptyScreenPreview = @Composable {
        ProductSearchScreen(
            state = ProductsState.SearchState(),
            onSelectBack = {},
            onEnterQuery = {},
            onSelectClear = {},
            onSelectProduct = {},
            onSelectDeleteProduct = {},
        )
    }
    /**
     * Uses the same default state and callbacks as emptyScreenPreview.
     */
    val filledScreenPreview = @Composable {
        ProductSearchScreen(
            state = ProductsState.SearchState(),
            onSelectBack = {},
            onEnterQuery = {},
            onSelectClear = {},
            onSelectProduct = {},
            onSelectDeleteProduct = {},
        )
    }
}
