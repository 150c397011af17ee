/*
 * Sizes a box to a 0.625 width-to-height ratio and fills it with
 * PreviewComposables.boxWithConstraintsLambda, which receives the measured constraints.
 */
package app.help

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun showFigureIcon(modifier: Modifier = Modifier) {
    BoxWithConstraints(
        modifier = modifier.aspectRatio(0.625f),
        content = PreviewComposables.boxWithConstraintsLambda
    )
}
