package app.products.ui

import androidx.compose.runtime.Composable
import androidx.compose.material.IconButton
import app.ui.widgets.NavIcons

@Composable
fun ProgressSlot(progress: () -> Unit) {
    // This adds no layout of its own and passes progress to backButton unchanged.
    IconButton(onClick = progress, content = NavIcons.backIcon)
}
