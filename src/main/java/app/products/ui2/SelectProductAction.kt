/*
 * Zero-argument callback that forwards the held product's id to onSelect.
 */
package app.products.ui2

import app.products.ProductGroupItem

private class SelectProductAction(
    private val onSelect: (String) -> Unit,
    private val product: ProductGroupItem
) : () -> Unit {
    override fun invoke() {
        onSelect(product.id)
    }
}
