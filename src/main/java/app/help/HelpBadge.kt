/*
 * Draws two help graphics. showBadgeIcon only sizes a box to a 0.72 ratio and gives its content to
 * LoadingPreviews.loadingBoxLambda. showHelpBadge draws a circular badge with a 6 dp ring painted
 * by a radial gradient that fades from the theme's secondary colour to transparent. Inside the
 * ring is a surface-coloured disc tinted for elevation, holding the corner help image in the
 * secondary colour.
 */
package app.help

import ai.dorrorix.R
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.LocalAbsoluteElevation
import androidx.compose.material.LocalElevationOverlay
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

@Composable
fun showBadgeIcon(modifier: Modifier = Modifier) {
    BoxWithConstraints(modifier.aspectRatio(0.72f), content = LoadingPreviews.loadingBoxLambda)
}

/**
 * The icon is turned by rotation degrees; the default 0 leaves it upright.
 */
@Composable
fun showHelpBadge(modifier: Modifier, rotation: Float = 0f) {
    val colorSecondary = MaterialTheme.colors.secondary
    // Declared var because the elevation overlay below may replace it.
    var colorSurface = MaterialTheme.colors.surface
    val colorBackground = colorSecondary.copy(alpha = 0.2f)
    val radialGradient = Brush.radialGradient(
        listOf(colorSecondary, colorBackground, Color.Transparent),
        radius = Float.POSITIVE_INFINITY
    )

    // tint the surface color like a Material surface at the current elevation
    val elevationOverlay = LocalElevationOverlay.current
    val absoluteElevation = LocalAbsoluteElevation.current
    // With no overlay provided, the plain theme surface colour is used unchanged.
    if (elevationOverlay != null) {
        colorSurface = elevationOverlay.apply(colorSurface, absoluteElevation)
    }

    // Order matters here. The border is drawn first, then the clip and the 6 dp padding keep the
    // surface disc inside the ring instead of under it.
    val m = modifier
        .border(BorderStroke(6.dp, radialGradient), CircleShape)
        .clip(CircleShape)
        .padding(6.dp)
        .background(colorSurface, CircleShape)

    Box(m) {
        // The image fills the disc with a further 2 dp inset and has no content description. The
        // rotation turns only this image, not the ring or the disc.
        Image(
            painter = painterResource(id = R.drawable.ic_help_corner),
            contentDescription = null,
            modifier = Modifier
                .matchParentSize()
                .clip(CircleShape)
                .padding(2.dp)
                .rotate(rotation),
            colorFilter = ColorFilter.tint(colorSecondary)
        )
    }
}
