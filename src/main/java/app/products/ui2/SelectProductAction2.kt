package app.products.ui2

import app.products.Product2

/**
 * Binds one product, so the no-argument click handler reports its id.
 */
private class SelectProductAction2(
    private val onSelect: (String) -> Unit,
    private val product: Product2
) : () -> Unit {
    override fun invoke() {
        onSelect(product.id)
    }
}
