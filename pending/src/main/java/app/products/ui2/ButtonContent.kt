package app.products.ui2

import androidx.compose.runtime.Composable
import app.ui.widgets.primaryButton

/**
 * Each tap on the primary button invokes onRetry; no label is passed.
 */
@Composable
fun ButtonContent(onRetry: () -> Unit) {
    primaryButton(onClick = onRetry)
}
