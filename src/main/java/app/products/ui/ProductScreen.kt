/*
 * Product-group screen: ProductScreen gets a ProductDetailsViewModel for the group id, collects
 * its state and turns user actions into ProductAction dispatches. ProductContent draws whatever
 * state arrives. A loaded state shows the variant list with a trailing add button, and the delete
 * callback travels down through VariantList into each row's confirm dialog. Loading and an
 * in-progress deletion are shown as modal Label dialogs.
 */
package app.products.ui

import ai.dorrorix.scanner.ProductAction
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.R
import app.scanner.product.ProductItem
import app.scanner.product.ProductScreenState
import app.scanner.product.ProductDetailsViewModel
import app.ui.widgets.ActionButton
import org.koin.androidx.compose.getViewModel
import org.koin.core.parameter.parametersOf

@Composable
fun ProductContent(
  state: ProductScreenState,
  onSelectBack: () -> Unit,
  onSelectAddProductVariant: () -> Unit,
  onSelectDeleteProductVariant: (String) -> Unit
) {
  Scaffold(
    topBar = {
      TopAppBar(
        title = {
          ItemStateContent(state)
        },
        navigationIcon = {
          IconButton(onClick = onSelectBack) {
            Icon(Icons.Filled.ArrowBack, contentDescription = null)
          }
        }
      )
    }
  ) { _ ->
    when (state) {
      is ProductScreenState.Loaded -> {
        VariantList(
          variants = state.products,
          onAdd = onSelectAddProductVariant,
          onSelect = onSelectDeleteProductVariant
        )
        // The deleting dialog is drawn over the list, which stays composed beneath it.
        if (state.deleting) {
          Label(stringResource(R.string.product_variant_deleting))
        }
      }
      ProductScreenState.Loading -> {
        Label(stringResource(R.string.product_loading))
      }
      else -> {}
    }
  }
}

@Composable
fun ProductScreen(groupId: String) {
  // parametersOf hands groupId to the Koin view-model definition.
  val viewModel: ProductDetailsViewModel =
    getViewModel { parametersOf(groupId) }
  val state by viewModel.state.collectAsState()
  // System back goes to the same SelectBack action as the toolbar arrow, so the view model decides
  // where navigation goes.
  BackHandler {
    viewModel.dispatch(ProductAction.SelectBack)
  }
  ProductContent(
    state,
    { viewModel.dispatch(ProductAction.SelectBack) },
    { viewModel.dispatch(ProductAction.SelectAddProductVariant) },
    { id -> viewModel.dispatch(ProductAction.SelectDeleteProductVariant(id)) }
  )
}

@Composable
fun AddVariantButton(
  onAdd: () -> Unit
) = ActionButton(
  text = "Add new product variant",
  onClick = onAdd,
  modifier = Modifier.height(80.dp),
  icon = Icons.Filled.Add,
)

@Composable
fun VariantList(
  variants: List<ProductItem>,
  onAdd: () -> Unit,
  onSelect: (String) -> Unit
) {
  LazyColumn(contentPadding = PaddingValues(8.dp)) {
    // Keying by id keeps each row's remembered swipe and dialog state attached to its variant when
    // the list changes; ids must be unique or the LazyColumn throws.
    items(variants, key = { it.id }) { variant ->
      AnimatedVisibility(
        visible = true,
        content = { AnimatedProductContentLambda(onSelect, variant)(this) }
      )
    }
    // It is added after the variants so the button sits at the end of the list.
    item { AddVariantItemLambda(onAdd)(this) }
  }
}

@Composable
fun ProductVariantItem(variant: ProductItem) {
  Card(modifier = Modifier.fillMaxWidth()) {
    Column(modifier = Modifier.padding(8.dp)) {
      Text(variant.size)
      Text(stringResource(R.string.product_barcode) + ": " + variant.barcode)
    }
  }
}

/**
 * The dismiss request is ignored, so the dialog stays until the caller stops composing it.
 */
@Composable
fun Label(text: String) = Dialog(
  onDismissRequest = {}
) {
  Text(
    text,
    textAlign = TextAlign.Center,
    modifier = Modifier.padding(8.dp)
  )
}

@Composable
fun Title(text: String) = Card {
  Text(
    text,
    textAlign = TextAlign.Center,
    modifier = Modifier.padding(24.dp)
  )
}
