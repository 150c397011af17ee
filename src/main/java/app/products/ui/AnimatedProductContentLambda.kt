/*
 * Renders one variant row with swipe-to-dismiss and a confirmation step before deletion. A swipe
 * sets a remembered flag through SetBooleanTrueLambda. While that flag is set, a confirm dialog is
 * shown. Confirming passes the variant id to onSelect, and cancelling hides the dialog and slides
 * the row back via DismissAndResetLambda.
 */
package app.products.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.rememberDismissState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.scanner.product.ProductItem
import app.ui.swipe.SwipeToDismissItem

@OptIn(ExperimentalMaterialApi::class)
class AnimatedProductContentLambda(
  val onSelect: (String) -> Unit,
  val variant: ProductItem
) {
  @Composable
  operator fun invoke(visibilityScope: AnimatedVisibilityScope) {
    // This pending-confirmation flag is remembered per LazyColumn key, so it follows the variant
    // id rather than the row position.
    val visibleState = remember { mutableStateOf(false) }
    val dismissState = rememberDismissState()
    val scope = rememberCoroutineScope()
    Column {
      SwipeToDismissItem(
        key = variant.id,
        onDismissed = remember(visibleState) { SetBooleanTrueLambda(visibleState) },
        dismissState = dismissState,
        content = { VariantItemLambda(variant)(it) }
      )
      Spacer(modifier = Modifier.height(8.dp))
    }
    // A swiped item is only deleted after confirmation; cancelling resets the swipe
    if (visibleState.value) {
      showConfirmDialog(
        onConfirm = remember(onSelect, variant) { SelectVariantLambda(onSelect, variant) },
        onDismiss = DismissAndResetLambda(scope, dismissState, visibleState),
      )
    }
  }
}
