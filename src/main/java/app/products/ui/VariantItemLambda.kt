/*
 * Swipe-item content that draws the variant card whatever the swiping flag.
 */
package app.products.ui

import androidx.compose.runtime.Composable
import app.scanner.product.ProductItem

class VariantItemLambda(val variant: ProductItem) {
  @Composable
  operator fun invoke(isSwiping: Boolean) {
    ProductVariantItem(variant)
  }
}
