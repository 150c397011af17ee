package app.help

import androidx.compose.foundation.Canvas
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

/** The frame of the help art: the outline of the sheet (or of the phone's screen), in the theme's secondary colour. */
object HelpFrame {
    @Composable
    fun showFrame(modifier: Modifier) {
        val color = MaterialTheme.colors.secondary
        Canvas(modifier) { drawRect(color = color, style = Stroke(width = 2.dp.toPx())) }
    }
}
