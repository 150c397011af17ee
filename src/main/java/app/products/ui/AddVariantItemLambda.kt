package app.products.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * The scope argument is unused. The item only draws the add button wired to onAdd.
 */
class AddVariantItemLambda(
  val onAdd: () -> Unit,
  val `$dirty`: Int
) {
  @Composable
  operator fun invoke(p1: LazyItemScope) {
    AddVariantButton(onAdd)
  }
}
