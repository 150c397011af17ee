/*
 * Stacks an indeterminate circular progress indicator above the title text, both centered
 * horizontally inside 16dp padding.
 */
package app.products.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
internal fun ProductTitleBar(title: String) {
    Column(
        modifier = Modifier.padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CircularProgressIndicator()
        // The 8dp spacer keeps the text apart from the indicator.
        Spacer(Modifier.height(8.dp))
        // TextAlign.Center also centers each line of a title that wraps onto several lines.
        Text(title, textAlign = TextAlign.Center)
    }
}
