/*
 * Shows a clear icon button that calls onClear on each tap.
 */
package app.products.ui2

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable

@Composable
fun TopBarActionsContent(onClear: () -> Unit) {
    IconButton(onClick = onClear) {
        // With a null content description, accessibility services get no label for this button.
        Icon(Icons.Filled.Clear, contentDescription = null)
    }
}
