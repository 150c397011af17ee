package app.products.ui2

import androidx.compose.runtime.Composable
import app.products.Product2

/**
 * Passes everything through to ProductList; state becomes searchState and query becomes hasMore,
 * so callers must pass them in those roles.
 */
@Composable
fun ListScreenContent(
    state: Int,
    productsState: List<Product2>,
    query: Boolean,
    onQueryChange: (Int) -> Unit,
    onSearchChange: () -> Unit,
    onPageSelected: (String) -> Unit,
    onRetry: (String) -> Unit,
) {
    ProductList(
        searchState = state,
        items = productsState,
        hasMore = query,
        onQueryChange = onQueryChange,
        onSearchChange = onSearchChange,
        onPageSelected = onPageSelected,
        onRetry = onRetry
    )
}
