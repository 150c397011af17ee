/*
 * Products state as tab and search variants that both carry an items list; every field has a
 * default, so TabState() starts at tab 0, empty, not loading and not deleting.
 */
package app.products

sealed class ProductsState {

    data class TabState(
        val selectedTabIndex: Int = 0,
        val items: List<ProductGroupItem> = emptyList(),
        val isLoading: Boolean = false,
        val isDeleting: Boolean = false
    ) : ProductsState()

    data class SearchState(
        val query: String = "",
        val items: List<ProductGroupItem> = emptyList()
    ) : ProductsState()
}
