/*
 * Shows a SearchBox holding the search state's query, handing onQueryChange straight to it.
 */
package app.products.ui2

import androidx.compose.runtime.Composable
import app.products.ProductsState

@Composable
fun ProductSelectorContent(
    searchState: ProductsState.SearchState,
    onQueryChange: (String) -> Unit,
) {
    SearchBox(query = searchState.query, onQueryChange = onQueryChange)
}
