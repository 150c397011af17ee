/*
 * Shows the title and subtitle of a Loaded product state stacked in a column, the subtitle in
 * caption style; any other state draws nothing. Each line is capped at one line with an ellipsis,
 * so long text is cut instead of wrapping and the column keeps a two-line height.
 */
package app.products.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import app.scanner.product.ProductScreenState

@Composable
fun ItemStateContent(currentSubState: ProductScreenState) {
    when (currentSubState) {
        is ProductScreenState.Loaded -> {
            Column {
                Text(
                    text = currentSubState.title,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                Text(
                    text = currentSubState.subtitle,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.caption
                )
            }
        }
        else -> {
        }
    }
}
