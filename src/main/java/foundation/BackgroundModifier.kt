package foundation

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import graphics.SolidColor
import inspector.InspectorInfo

/** Draws the colour in the shape behind the content (brush and alpha as Modifier.background's defaults). */
class BackgroundModifier(
    color: SolidColor,
    brush: Any?,
    alpha: Float,
    shape: Shape,
    inspectorInfo: (InspectorInfo) -> Unit,
    mask: Int,
) : Modifier by Modifier.background(Color(color.color.toULong()), shape)
