/*
 * Product search screen: a top app bar holding an inline search field with back and clear buttons,
 * and the matching product list below it. The caller owns the query text. Each edit goes out
 * through onEnterQuery and comes back as state.query, and SearchBox only displays that value.
 * SearchBox takes focus when it first appears and shows a hint while the query is empty.
 */
package app.products.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.contentColorFor
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.primarySurface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import app.R
import app.products.ProductsState

@Composable
fun ProductSearchScreen(
    state: ProductsState.SearchState,
    onSelectBack: () -> Unit,
    onEnterQuery: (String) -> Unit,
    onSelectClear: () -> Unit,
    onSelectProduct: (String) -> Unit,
    onSelectDeleteProduct: (String) -> Unit
) {
    // Back and clear taps are passed straight to the caller's callbacks. The screen itself does
    // not change the query or the list.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { SearchBox(state.query, onEnterQuery) },
                navigationIcon = {
                    IconButton(onClick = onSelectBack) {
                        Icon(Icons.Default.ArrowBack, contentDescription = null)
                    }
                },
                actions = {
                    IconButton(onClick = onSelectClear) {
                        Icon(Icons.Default.Clear, contentDescription = null)
                    }
                }
            )
        }
    ) {
        // Row taps and delete requests are forwarded by product id.
        ProductList(state.items, onSelectProduct, onSelectDeleteProduct)
    }
}

@Composable
fun SearchBox(query: String, onQueryChange: (String) -> Unit) {
    Box {
        // Remembered so the modifier and the focus effect share one FocusRequester across
        // recompositions.
        val focusRequester = remember { FocusRequester() }
        // TopAppBar uses primarySurface as its default background, so this gives the matching
        // readable content color for the text, hint and cursor.
        val textColor = contentColorFor(MaterialTheme.colors.primarySurface)
        // Keyed on Unit, so focus is requested once when SearchBox enters composition, not on
        // every keystroke.
        LaunchedEffect(Unit) { focusRequester.requestFocus() }
        // Placeholder shown while the query is empty
        if (query.isEmpty()) {
            // Drawn before the text field in the Box, so the field stacks on top of the hint. The
            // hint uses the same color at 60% alpha.
            Text(
                text = stringResource(R.string.products_search_hint),
                color = textColor.copy(alpha = 0.6F),
                style = MaterialTheme.typography.body1
            )
        }
        // BasicTextField has no built-in placeholder or decoration, which is why the hint above is
        // drawn separately. Autocorrect is turned off and the keyboard shows a search action.
        BasicTextField(
            value = query,
            onValueChange = onQueryChange,
            modifier = Modifier.focusRequester(focusRequester).fillMaxWidth(),
            textStyle = MaterialTheme.typography.body1.copy(color = textColor),
            keyboardOptions = KeyboardOptions(autoCorrect = false, imeAction = ImeAction.Search),
            cursorBrush = SolidColor(textColor)
        )
    }
}
