package app.products.ui2

import androidx.compose.runtime.Composable
import androidx.compose.material.IconButton
import app.ui.widgets.NavIcons

/**
 * Each tap on the primary button invokes onRetry; no label is passed.
 */
@Composable
fun ButtonContent(onRetry: () -> Unit) {
    IconButton(onClick = onRetry, content = NavIcons.backIcon)
}
