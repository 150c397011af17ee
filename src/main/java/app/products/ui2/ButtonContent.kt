package app.products.ui2

import androidx.compose.runtime.Composable
import androidx.compose.material.IconButton
import app.ui.widgets.NavIcons

/**
 * Each tap on the back button invokes onBack; no label is passed.
 */
@Composable
fun ButtonContent(onBack: () -> Unit) {
    IconButton(onClick = onBack, content = NavIcons.backIcon)
}
