package app.products.ui

import androidx.compose.runtime.Composable
import app.ui.widgets.primaryButton

@Composable
fun ProgressSlot(progress: () -> Unit) {
    // This adds no layout of its own and passes progress to primaryButton unchanged.
    primaryButton(progress)
}
