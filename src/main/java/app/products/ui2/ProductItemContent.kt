/*
 * Composable wrapper that draws a ProductItem for one product and reports that product's id to
 * onSelect when it is clicked.
 */
package app.products.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.products.ProductGroupItem

internal class ProductItemContent(
    private val product: ProductGroupItem,
    private val onSelect: (String) -> Unit
) {

    @Composable
    operator fun invoke(isSwiping: Boolean) {
        // Keyed on onSelect and product, so the click lambda is rebuilt only when either of them
        // changes.
        val onClick = remember(onSelect, product) {
            {
                onSelect(product.id)
            }
        }
        ProductItem(product, onClick)
    }
}
