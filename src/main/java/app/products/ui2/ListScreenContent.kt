package app.products.ui2

import androidx.compose.runtime.Composable
import app.products.ProductGroupItem

/**
 * Passes the items and the select and delete callbacks through to ProductList; the other
 * arguments are not used.
 */
@Composable
fun ListScreenContent(
    state: Int,
    items: List<ProductGroupItem>,
    query: Boolean,
    onQueryChange: (Int) -> Unit,
    onSearchChange: () -> Unit,
    onSelectProduct: (String) -> Unit,
    onSelectDeleteProduct: (String) -> Unit,
) {
    ProductList(
        items = items,
        onSelectProduct = onSelectProduct,
        onSelectDeleteProduct = onSelectDeleteProduct
    )
}
