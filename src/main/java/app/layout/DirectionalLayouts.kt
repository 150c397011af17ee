/*
 * Draws a fixed-size shape, an oval joined by a top-half rectangle on one horizontal side, inside
 * a popup positioned from one of two optional sizes. DirectionalContent passes its content, or the
 * drawn shape when none is given, to DirectionalPopup, which picks a size and resolves the side
 * through resolve. DirectionalDrawLayout resolves the side the same way at draw time and caches
 * its path across recompositions.
 */
package app.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import app.util.ComposeHelpers
import kotlin.math.roundToInt

@Composable
fun DirectionalDrawLayout(
    modifier: Modifier,
    useFirst: Boolean,
    directions: Pair<LayoutDirection, LayoutDirection>,
    isRtl: Boolean
) {
    // Remembered so the cached path and last resolved side survive recomposition.
    val state = remember { DirectionalDrawState() }
    val color = LocalDirectionalColors.current.color
    SizedLayout(modifier, ShapeWidth, ShapeHeight) {
        val isFirst = resolve(useFirst, directions, isRtl)
        var path = state.path

        // The cached path is rebuilt only when the side changes or none exists yet.
        if (state.isFirst != isFirst || path == null) {
            state.isFirst = isFirst
            if (path == null) path = ComposeHelpers.createPath().also { state.path = it }
            // Clearing first stops the previous side's rectangle from staying in the path next to
            // the new one.
            path.reset()
            val midY = 0.5f * ShapeHeight.toPx()
            // For a ShapeWidth of 16px the rectangle spans x 8..16 on the first side and 0..8
            // otherwise.
            val cornerStart = if (isFirst) 0.5f * ShapeWidth.toPx() else 0f
            val cornerEnd = if (isFirst) ShapeWidth.toPx() else 0.5f * ShapeWidth.toPx()
            path.addRect(Rect(cornerStart, 0f, cornerEnd, midY))
            path.addOval(Rect(0f, 0f, ShapeWidth.toPx(), ShapeHeight.toPx()))
        }

        drawPath(path = path, color = color)
    }
}

/**
 * Measures no children and ignores incoming constraints, always reporting the width and height
 * rounded to whole pixels; all visuals come from onDraw behind it.
 */
@Composable
fun SizedLayout(
    modifier: Modifier,
    width: Dp,
    height: Dp,
    onDraw: DrawScope.() -> Unit
) = Layout({}, modifier = modifier.drawBehind(onDraw)) { _, _ ->
    layout(width.roundToPx(), height.roundToPx()) {}
}

@Composable
fun DirectionalContent(
    first: Size?,
    second: Size?,
    useFirst: Boolean,
    directions: Pair<LayoutDirection, LayoutDirection>,
    isRtl: Boolean,
    modifier: Modifier,
    content: (@Composable () -> Unit)?
) = DirectionalPopup(
    first, second, useFirst, directions, isRtl,
    {
        // The modifier reaches only this fallback; supplied content receives none of it.
        if (content == null) DirectionalDrawLayout(modifier, useFirst, directions, isRtl) else content()
    },
)

@Composable
fun DirectionalPopup(
    first: Size?,
    second: Size?,
    useFirst: Boolean,
    directions: Pair<LayoutDirection, LayoutDirection>,
    isRtl: Boolean,
    content: @Composable () -> Unit
) {
    // Nothing is shown when the chosen position is missing.
    val size = (if (useFirst) first else second) ?: return
    val isFirst = resolve(useFirst, directions, isRtl)
    val sizeInt = IntSize(size.width.roundToInt(), size.height.roundToInt())
    // A new provider is built only when the side or the rounded size changes; for example, 10.6 by
    // 4.4 rounds to 11 by 4.
    val positionProvider = remember(isFirst, sizeInt) { DirectionalPositionProvider(isFirst, sizeInt) }

    Popup(
        popupPositionProvider = positionProvider,
        properties = PopupProperties(excludeFromSystemGesture = true, clippingEnabled = false),
        content = content
    )
}

/**
 * True when the direction agrees with the RTL flag, for example Rtl with isRtl true.
 */
fun isEffectivelyLtr(direction: LayoutDirection, isRtl: Boolean): Boolean =
    (direction == LayoutDirection.Ltr && !isRtl) || (direction == LayoutDirection.Rtl && isRtl)

/**
 * The direction test is used as is for the first position and negated for the second, so useFirst
 * false with Ltr and isRtl false gives false.
 */
fun resolve(
    useFirst: Boolean, directions: Pair<LayoutDirection, LayoutDirection>, isRtl: Boolean
): Boolean = if (useFirst) isEffectivelyLtr(directions.first, isRtl) else !isEffectivelyLtr(directions.second, isRtl)
