/*
 * Provides the background shown behind a row being swiped away. It is a box filling the row,
 * painted in the theme's error colour with its small shape, and holds a delete icon aligned to the
 * end. The RowScope receiver lets it plug into a slot that expects row content.
 */
package app.debug.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete

internal object SwipeDismissComposableSingletons {
    /**
     * Kept as a property of an object, so every caller reuses one lambda instance.
     */
    val swipeDismissContent: @Composable RowScope.() -> Unit = {
        Box(
            modifier = Modifier
                .background(MaterialTheme.colors.error, shape = MaterialTheme.shapes.small)
                .fillMaxSize(),
            contentAlignment = Alignment.CenterEnd
        ) {
            // The null contentDescription leaves the icon unannounced by accessibility services.
            // The 24 dp horizontal padding keeps it away from the row's edge.
            Icon(
                modifier = Modifier.padding(horizontal = 24.dp),
                imageVector = Icons.Default.Delete,
                contentDescription = null,
                tint = MaterialTheme.colors.onError
            )
        }
    }
}
