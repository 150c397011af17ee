/*
 * Confirm action that reports the swiped variant's id to onSelect.
 */
package app.products.ui

import app.scanner.product.ProductItem

class SelectVariantLambda(
  val onSelect: (String) -> Unit,
  val variant: ProductItem
) : () -> Unit {
  override operator fun invoke() {
    onSelect(variant.id)
  }
}
