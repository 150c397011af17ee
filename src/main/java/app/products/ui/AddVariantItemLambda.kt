/*
 * Composable wrapper that renders the add-variant button as the list's trailing item.
 */
package app.products.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class AddVariantItemLambda(
  val onAdd: () -> Unit
) {
  @Composable
  operator fun invoke(itemScope: LazyItemScope) {
    AddVariantButton(onAdd)
  }
}
