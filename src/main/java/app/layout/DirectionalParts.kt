package app.layout

import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupPositionProvider

/** Width and height of the drawn shape. */
val ShapeWidth = 25.dp
val ShapeHeight = 25.dp

/** The colour the directional shape is drawn in. */
class DirectionalColors(val color: Color)

val LocalDirectionalColors = compositionLocalOf { DirectionalColors(Color(0xFF4286F4)) }

/** The drawn path and the side it was built for, kept across redraws. */
class DirectionalDrawState {
    var isFirst: Boolean = false
    var path: Path? = null
}

/**
 * Places the popup at the given point of its anchor: on the first side the popup's top-right
 * corner sits on the point, otherwise its top-left corner.
 */
class DirectionalPositionProvider(private val isFirst: Boolean, private val point: IntSize) : PopupPositionProvider {
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize,
    ): IntOffset = IntOffset(
        anchorBounds.left + point.width - if (isFirst) popupContentSize.width else 0,
        anchorBounds.top + point.height,
    )
}
