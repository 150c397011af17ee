/*
 * Sizes a box to a 0.6 width-to-height ratio and passes its measured constraints to the shared
 * pants-and-dot lambda in ComposableLambdas.
 */
package app.help

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun showHelpIcon(modifier: Modifier = Modifier) {
    BoxWithConstraints(
        modifier = modifier.aspectRatio(0.6f),
        content = ComposableLambdas.boxWithConstraintsLambda
    )
}
