package app.scanner.product

/** What the product group screen shows. */
sealed class ProductScreenState {
    object Loading : ProductScreenState()

    /** The group; [isDeleting] while a variant's delete runs. */
    data class Loaded(
        val brand: String,
        val model: String,
        val products: List<ProductItem>,
        val isDeleting: Boolean = false
    ) : ProductScreenState() {
        val title: String get() = brand
        val subtitle: String get() = model
        val deleting: Boolean get() = isDeleting
    }
}

/** One variant of the group: a product with its size and barcode. */
data class ProductItem(val id: String, val size: String, val barcode: String, val isDeleting: Boolean)
