/*
 * Draws an outlined oval in the theme's secondary colour on a canvas tilted by 5 degrees and held
 * to a 1.4142857 width-to-height ratio, so the dot is wider than it is tall.
 */
package app.help

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

@Composable
fun showStatusDot(strokeWidth: Float, modifier: Modifier = Modifier) {
    val color = MaterialTheme.colors.secondary
    // Rebuilt only when color or strokeWidth changes; strokeWidth is in pixels.
    val drawDot: DrawScope.() -> Unit = remember(color, strokeWidth) {
        {
            // The oval fills the canvas bounds, and the stroke is centred on that outline.
            drawOval(color = color, style = Stroke(width = strokeWidth))
        }
    }
    // Inside a square size from the caller, the ratio keeps the full width and cuts the height to
    // about 71% of it.
    Canvas(
        modifier = modifier
            .rotate(5f)
            .aspectRatio(1.4142857f),
        onDraw = drawDot
    )
}
