package app.products.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.rememberDismissState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.products.ProductGroupItem
import app.ui.swipe.SwipeToDismissItem

/**
 * The product cards; a card swiped away asks for confirmation before [onSelectDeleteProduct]
 * gets its id, and comes back when the user says no.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ProductList(
    items: List<ProductGroupItem>,
    onSelectProduct: (String) -> Unit,
    onSelectDeleteProduct: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    LazyColumn(modifier, contentPadding = PaddingValues(8.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        items(items, key = { it.id }) { product ->
            val showDialog = remember { mutableStateOf(false) }
            val dismissState = rememberDismissState()
            val scope = rememberCoroutineScope()
            val content = remember(product, onSelectProduct) { ProductItemContent(product, onSelectProduct) }
            SwipeToDismissItem(product.id, remember(showDialog) { SetFlagOnInput(showDialog) }, dismissState) {
                content(it)
            }
            if (showDialog.value) {
                val reset = DismissAndResetAction(scope, dismissState, showDialog)
                // The card comes back, and stays in the list if the delete fails.
                ConfirmDialog(onConfirm = { reset(); onSelectDeleteProduct(product.id) }, onDismiss = reset)
            }
        }
    }
}
