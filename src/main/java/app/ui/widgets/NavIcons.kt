/*
 * Supplies composable lambdas that draw a back arrow and a close icon as 24 dp vector images, each
 * described by a localized string from StringRes. Each lambda builds its ImageVector from fixed
 * path nodes on its first run, stores it in a private nullable field of the object, and draws that
 * stored vector on every later run. The fields are plain vars, not Compose state, so writing them
 * triggers no recomposition. They live for the whole process and are shared by every caller.
 */
package app.ui.widgets

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.navigation.StringRes

@Suppress("ObjectPropertyName")
object NavIcons {

    // Built on first use, then reused
    private var arrowBack: ImageVector? = null

    val backIcon: @Composable (() -> Unit) = backIcon@{
        // This is the fast path, and the !! holds because the field is only ever assigned a built,
        // non-null vector.
        if (arrowBack != null) {
            Icon(arrowBack!!, contentDescription = stringResource(StringRes.back))
            return@backIcon
        }
        // The viewport equals the default size, so one path unit maps to one dp when the icon is
        // drawn at 24 dp.
        arrowBack = ImageVector.Builder(
            name = "Filled.ArrowBack",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // A single filled path with no stroke. Icon applies its own tint, by default the
            // current content color, so the black fill is not the color users see.
            addPath(
                pathData = listOf(
                    PathNode.MoveTo(20.0f, 11.0f),
                    PathNode.HorizontalTo(7.83f),
                    PathNode.RelativeLineTo(5.59f, -5.59f),
                    PathNode.LineTo(12.0f, 4.0f),
                    PathNode.RelativeLineTo(-8.0f, 8.0f),
                    PathNode.RelativeLineTo(8.0f, 8.0f),
                    PathNode.RelativeLineTo(1.41f, -1.41f),
                    PathNode.LineTo(7.83f, 13.0f),
                    PathNode.HorizontalTo(20.0f),
                    PathNode.RelativeVerticalTo(-2.0f),
                    PathNode.Close
                ),
                pathFillType = PathFillType.NonZero,
                name = "",
                fill = SolidColor(Color.Black),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 1.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Bevel,
                strokeLineMiter = 1.0f
            )
        }.build()
        // This draws the vector cached just above, so the icon also appears on the first
        // composition, not only on later ones.
        Icon(arrowBack!!, contentDescription = stringResource(StringRes.back))
    }

    // Built on first use, then reused
    private var close: ImageVector? = null

    /**
     * This follows the same build-once, then reuse pattern as backIcon, but uses its own cache
     * field and the close string as its description.
     */
    val closeIcon: @Composable (() -> Unit) = closeIcon@{
        if (close != null) {
            Icon(close!!, contentDescription = stringResource(StringRes.close))
            return@closeIcon
        }
        close = ImageVector.Builder(
            name = "Filled.Close",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // The path is a closed outline with nonzero fill. Its styling matches the back arrow,
            // so both icons render alike under the same tint.
            addPath(
                pathData = listOf(
                    PathNode.MoveTo(19.0f, 6.41f),
                    PathNode.LineTo(17.59f, 5.0f),
                    PathNode.LineTo(12.0f, 10.59f),
                    PathNode.LineTo(6.41f, 5.0f),
                    PathNode.LineTo(5.0f, 6.41f),
                    PathNode.LineTo(10.59f, 12.0f),
                    PathNode.LineTo(5.0f, 17.59f),
                    PathNode.LineTo(6.41f, 19.0f),
                    PathNode.LineTo(12.0f, 13.41f),
                    PathNode.LineTo(17.59f, 19.0f),
                    PathNode.LineTo(19.0f, 17.59f),
                    PathNode.LineTo(13.41f, 12.0f),
                    PathNode.Close
                ),
                pathFillType = PathFillType.NonZero,
                name = "",
                fill = SolidColor(Color.Black),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 1.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Bevel,
                strokeLineMiter = 1.0f
            )
        }.build()
        // The first run ends here, drawing the vector it has just stored.
        Icon(close!!, contentDescription = stringResource(StringRes.close))
    }
}
