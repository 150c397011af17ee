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
fun showStatusDot(alpha: Float, modifier: Modifier = Modifier) {
    val color = MaterialTheme.colors.secondary
    // Rebuilt only when color or alpha changes; alpha is the stroke width in pixels.
    val drawDot: DrawScope.() -> Unit = remember(color, alpha) {
        {
            drawOval(color = color, style = Stroke(width = alpha))
        }
    }
    // Tilted 5 degrees, with width about 1.414 times the height.
    Canvas(
        modifier = modifier
            .rotate(5f)
            .aspectRatio(1.4142857f),
        onDraw = drawDot
    )
}
