/*
 * Lays out a garment result card: a tinted check badge, the garment view from showGarment, one
 * middle action, and a share button that is always shown. GarmentDetails picks the middle action
 * by checking compareValue first, then sizeValue, and falls back to a copyable link row when both
 * are null. The screen keeps no state of its own; every action is reported through the caller's
 * callbacks. Three vector icons are built from fixed path commands the first time they are used
 * and are reused after that through lazy properties.
 */
package app.garment.preview

import ai.dorrorix.common.domain.GarmentType
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Compare
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.asComposeColorFilter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.R
import theme.IconCircleColor
import app.ui.widgets.ActionButton

/**
 * Every parameter has a default, so the composable can be called with no arguments; in that case
 * both values are null and the link row shows an empty url. width, height and type are only passed
 * through to showGarment.
 */
@Composable
fun GarmentDetails(
    width: Float = 0f,
    height: Float = 0f,
    type: GarmentType = GarmentType.TSHIRT,
    url: String = "",
    compareValue: String? = null,
    sizeValue: String? = null,
    onCompare: () -> Unit = {},
    onSize: () -> Unit = {},
    onCopy: () -> Unit = {},
    onShare: () -> Unit = {}
) {
  Column(Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
    TintedBackground()
    Spacer(Modifier.height(16.dp))
    showGarment(width, height, type)
    // The when branch shows exactly one middle action, and order decides which. For example,
    // compareValue = "42" with sizeValue = "M" shows only the compare button, because the first
    // matching branch wins.
    when {
      compareValue != null -> {
        Spacer(Modifier.height(16.dp))
        // Only the label is upper-cased; the value keeps its own case
        ActionButton(
            "${stringResource(R.string.measurement_compare).uppercase()} $compareValue",
            onCompare,
            Modifier.padding(top = 16.dp),
            Icons.Filled.Compare,
            allCaps = false)
      }
      // Reached only when compareValue is null, so a size value is ignored whenever a compare
      // value is present.
      sizeValue != null -> {
        Spacer(Modifier.height(16.dp))
        ActionButton(
            stringResource(R.string.measurement_get_size),
            onSize,
            Modifier.padding(top = 16.dp),
            checkroomIcon)
      }
      else -> {
        // This spacer is taller than the 16dp ones in the other branches. UrlCopyRow is given no
        // top-padding modifier, unlike the ActionButtons.
        Spacer(Modifier.height((36).dp))
        UrlCopyRow(url, onCopy)
      }
    }
    // Drawn after whichever branch ran, so the share action is present in all three layouts.
    ActionButton(
        stringResource(R.string.measurement_share),
        onShare,
        Modifier.padding(top = 16.dp),
        shareIcon)
    Spacer(Modifier.height(16.dp))
  }
}

/**
 * Draws a 72dp circle filled with IconCircleColor, with the Done icon inset by 16dp on each side,
 * which leaves a 40dp icon tinted with the theme's surface colour.
 */
@Composable
fun TintedBackground() {
  val tint = MaterialTheme.colors.surface
  // Tint the icon with the theme colour using SRC_IN blending
  val colorFilter: ColorFilter =
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        BlendModeColorFilter(tint.toArgb(), BlendMode.SRC_IN)
      } else {
        PorterDuffColorFilter(tint.toArgb(), PorterDuff.Mode.SRC_IN)
      }
  Box(Modifier.size(72.dp).background(IconCircleColor, CircleShape)) {
    Image(
        imageVector = Icons.Filled.Done,
        contentDescription = null,
        modifier = Modifier.matchParentSize().padding(16.dp),
        colorFilter = colorFilter.asComposeColorFilter())
  }
}

/**
 * Shows the url on one line inside a rounded, primary-tinted pill. Tapping the text opens the
 * link, and tapping the icon copies the link and then notifies the caller.
 */
@Composable
fun UrlCopyRow(url: String, onCopy: () -> Unit) {
  val uriHandler = LocalUriHandler.current
  val clipboard = LocalClipboardManager.current
  val primary = MaterialTheme.colors.primary
  // Both colours come from the current primary colour, so they follow theme changes: the border
  // uses 40% opacity and the fill uses 20%.
  val border = primary.copy(alpha = .4f)
  val background = primary.copy(alpha = .2f)
  // The whole string carries the primary colour and a "URL" annotation. The styles are pushed and
  // never popped, which is harmless here because nothing is appended after the url.
  val urlText = buildAnnotatedString {
    pushStyle(SpanStyle(color = primary))
    pushStringAnnotation(tag = "URL", annotation = url)
    append(url)
  }
  Row(
      Modifier
          .border(width = 1.dp, color = border, shape = RoundedCornerShape(16.dp))
          .background(color = background, shape = RoundedCornerShape(16.dp))
          .padding(horizontal = 16.dp, vertical = 8.dp),
      verticalAlignment = Alignment.CenterVertically) {
        // The click handler opens url directly rather than looking up the annotation at the tapped
        // offset, so a tap anywhere on the text opens the same link. With weights 6 and 1, the
        // text gets six sevenths of the row's inner width; for example, 280dp splits into 240dp
        // for the text and 40dp for the icon. Long urls are cut to one line with an ellipsis.
        ClickableText(
            text = urlText,
            modifier = Modifier.weight(6f),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            onClick = { uriHandler.openUri(url) })
        // The clipboard is written before onCopy runs, so the callback can rely on the link
        // already being copied. The copied value is the annotated urlText, not the plain url. The
        // interaction source is remembered so the ripple state survives recomposition.
        Icon(
            imageVector = copyIcon,
            contentDescription = null,
            modifier = Modifier
                .weight(1f)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(radius = 16.dp),
                    onClick = {
                      clipboard.setText(urlText)
                      onCopy()
                    })
                .padding(4.dp))
      }
}

/**
 * Returns the path commands for the checkroom icon, in the 24×24 viewport declared by
 * checkroomIcon. There are two closed subpaths, each started with its own moveTo.
 */
private fun checkroomPath(): List<PathNode> { val b = PathBuilder(); b.moveTo(21.6f, 18.2f); b.lineTo(13.0f, 11.75f); b.verticalLineToRelative(-0.91f); b.curveToRelative(1.65f, -0.49f, 2.8f, -2.17f, 2.43f, -4.05f); b.curveToRelative(-0.26f, -1.31f, -1.3f, -2.4f, -2.61f, -2.7f); b.curveTo(10.54f, 3.57f, 8.5f, 5.3f, 8.5f, 7.5f); b.horizontalLineToRelative(2.0f); b.curveTo(10.5f, 6.67f, 11.17f, 6.0f, 12.0f, 6.0f); b.reflectiveCurveToRelative(1.5f, 0.67f, 1.5f, 1.5f); b.curveToRelative(0.0f, 0.84f, -0.69f, 1.52f, -1.53f, 1.5f); b.curveTo(11.43f, 8.99f, 11.0f, 9.45f, 11.0f, 9.99f); b.verticalLineToRelative(1.76f); b.lineTo(2.4f, 18.2f); b.curveTo(1.63f, 18.78f, 2.04f, 20.0f, 3.0f, 20.0f); b.horizontalLineToRelative(9.0f); b.horizontalLineToRelative(9.0f); b.curveTo(21.96f, 20.0f, 22.37f, 18.78f, 21.6f, 18.2f); b.close(); b.moveTo(6.0f, 18.0f); b.lineToRelative(6.0f, -4.5f); b.lineToRelative(6.0f, 4.5f); b.horizontalLineTo(6.0f); b.close(); return b.nodes }

/**
 * The lazy delegate builds the vector once, on first access, and later reads return the same
 * instance. The fill is solid black; the path has no stroke.
 */
private val checkroomIcon: ImageVector by lazy {
  ImageVector.Builder(
          name   = "Filled.Checkroom",
          defaultWidth  = 24.0.dp, defaultHeight = 24.0.dp,
          viewportWidth = 24f,     viewportHeight = 24f,
      )
      .apply {
        // Because stroke is null, the stroke width, cap, join and miter values have no visible
        // effect; only the fill and fillAlpha matter.
        addPath(
            pathData = checkroomPath(),
            pathFillType = PathFillType.NonZero,
            name = "",
            fill = SolidColor(Color.Black),
            fillAlpha = 1f,
            stroke = null,
            strokeAlpha = 1f,
            strokeLineWidth = 1f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Bevel,
            strokeLineMiter = 1f)
      }
      .build()
}

/**
 * Returns the share glyph as a single closed path in a 24×24 viewport. The reflectiveCurve steps
 * mirror the previous control point to keep the joins smooth.
 */
private fun sharePath(): List<PathNode> { val b = PathBuilder(); b.moveTo(18.0f, 16.08f); b.curveToRelative(-0.76f, 0.0f, -1.44f, 0.3f, -1.96f, 0.77f); b.lineTo(8.91f, 12.7f); b.curveToRelative(0.05f, -0.23f, 0.09f, -0.46f, 0.09f, -0.7f); b.reflectiveCurveToRelative(-0.04f, -0.47f, -0.09f, -0.7f); b.lineToRelative(7.05f, -4.11f); b.curveToRelative(0.54f, 0.5f, 1.25f, 0.81f, 2.04f, 0.81f); b.curveToRelative(1.66f, 0.0f, 3.0f, -1.34f, 3.0f, -3.0f); b.reflectiveCurveToRelative(-1.34f, -3.0f, -3.0f, -3.0f); b.reflectiveCurveToRelative(-3.0f, 1.34f, -3.0f, 3.0f); b.curveToRelative(0.0f, 0.24f, 0.04f, 0.47f, 0.09f, 0.7f); b.lineTo(8.04f, 9.81f); b.curveTo(7.5f, 9.31f, 6.79f, 9.0f, 6.0f, 9.0f); b.curveToRelative(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f); b.reflectiveCurveToRelative(1.34f, 3.0f, 3.0f, 3.0f); b.curveToRelative(0.79f, 0.0f, 1.5f, -0.31f, 2.04f, -0.81f); b.lineToRelative(7.12f, 4.16f); b.curveToRelative(-0.05f, 0.21f, -0.08f, 0.43f, -0.08f, 0.65f); b.curveToRelative(0.0f, 1.61f, 1.31f, 2.92f, 2.92f, 2.92f); b.curveToRelative(1.61f, 0.0f, 2.92f, -1.31f, 2.92f, -2.92f); b.reflectiveCurveToRelative(-1.31f, -2.92f, -2.92f, -2.92f); b.close(); return b.nodes }

/**
 * Built once on first use, in the same way as checkroomIcon. It is used only by the share
 * ActionButton in GarmentDetails.
 */
private val shareIcon: ImageVector by lazy {
  ImageVector.Builder(
          name   = "Filled.Share",
          defaultWidth  = 24.0.dp, defaultHeight = 24.0.dp,
          viewportWidth = 24f,     viewportHeight = 24f,
      )
      .apply {
        addPath(
            pathData = sharePath(),
            pathFillType = PathFillType.NonZero,
            name = "",
            fill = SolidColor(Color.Black),
            fillAlpha = 1f,
            stroke = null,
            strokeAlpha = 1f,
            strokeLineWidth = 1f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Bevel,
            strokeLineMiter = 1f)
      }
      .build()
}

/**
 * Returns the copy glyph as three closed subpaths in a 24×24 viewport. The second and third
 * subpaths trace the outer and inner edges of the front rectangle.
 */
private fun copyPath(): List<PathNode> { val b = PathBuilder(); b.moveTo(16.0f, 1.0f); b.lineTo(4.0f, 1.0f); b.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f); b.verticalLineToRelative(14.0f); b.horizontalLineToRelative(2.0f); b.lineTo(4.0f, 3.0f); b.horizontalLineToRelative(12.0f); b.lineTo(16.0f, 1.0f); b.close(); b.moveTo(19.0f, 5.0f); b.lineTo(8.0f, 5.0f); b.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f); b.verticalLineToRelative(14.0f); b.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f); b.horizontalLineToRelative(11.0f); b.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f); b.lineTo(21.0f, 7.0f); b.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f); b.close(); b.moveTo(19.0f, 21.0f); b.lineTo(8.0f, 21.0f); b.lineTo(8.0f, 7.0f); b.horizontalLineToRelative(11.0f); b.verticalLineToRelative(14.0f); b.close(); return b.nodes }

/**
 * Built lazily, in the same way as the other two icons. It is read only by the copy Icon in
 * UrlCopyRow, so it is first built when that row is first composed.
 */
private val copyIcon: ImageVector by lazy {
  ImageVector.Builder(
          name   = "Filled.ContentCopy",
          defaultWidth  = 24.0.dp, defaultHeight = 24.0.dp,
          viewportWidth = 24f,     viewportHeight = 24f,
      )
      .apply {
        // As with the other icons, only the NonZero fill is drawn. The stroke settings are inert
        // because stroke is null.
        addPath(
            pathData = copyPath(),
            pathFillType = PathFillType.NonZero,
            name = "",
            fill = SolidColor(Color.Black),
            fillAlpha = 1f,
            stroke = null,
            strokeAlpha = 1f,
            strokeLineWidth = 1f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Bevel,
            strokeLineMiter = 1f)
      }
      .build()
}
