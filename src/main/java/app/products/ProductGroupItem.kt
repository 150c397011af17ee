package app.products

import app.navigation.StringRes

/** One product group as a row of the products list. */
data class ProductGroupItem(
    val id: String,
    val kind: ProductKind,
    val subtitle: String,
    val description: String,
    val quantity: Int
)

/** The garment type of a product group, with the title its row shows. */
enum class ProductKind(val titleRes: Int) {
    Pants(StringRes.form_type_pants),
    TShirt(StringRes.form_type_t_shirt)
}
