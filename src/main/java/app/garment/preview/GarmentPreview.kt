/*
 * Renders a tinted garment outline with its width and height shown as centimetre labels, all
 * scaled to the available width. showGarment picks showTshirt or showPants by garment type, and
 * both follow the same path. They read the box width, derive font size and padding from it, and
 * build a tint filter that depends on API level. They then stack the image and two labels in a
 * Box. Every label's text comes from formatCm.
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
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.asComposeColorFilter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.navigation.DrawableRes

/**
 * Garment types other than TSHIRT and PANTS render nothing, and the empty else branch keeps the
 * when expression's result Unit.
 */
@Composable
fun showGarment(
    widthCm: Float = 0.0F,
    heightCm: Float = 0.0F,
    garmentType: GarmentType = GarmentType.TSHIRT
): Unit = when (garmentType) {
    GarmentType.TSHIRT -> showTshirt(widthCm = widthCm, heightCm = heightCm)
    GarmentType.PANTS -> showPants(widthCm, heightCm)
    else -> { }
}

@Composable
fun showPants(widthCm: Float = 0.0F, heightCm: Float = 0.0F) {
    BoxWithConstraints(
        modifier = Modifier.fillMaxWidth(0.96F)
    ) {
        // maxWidth.value is the width in dp as a plain float, so every size below scales with it.
        // For example, a 300 dp box gives 15 sp text and about 23 dp of top padding.
        val boxWidth = maxWidth.value
        val fontSize = (boxWidth / 20).sp
        val tint = LocalContentColor.current.toArgb()
        val garmentPadding = (boxWidth / 13).dp
        // Tints the garment outline with the current content color
        val colorFilter: ColorFilter =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // SRC_IN keeps the drawable's alpha shape but replaces its colors with the content
                // color. BlendModeColorFilter exists only from API 29 (Q), which is why the
                // version check picks PorterDuff below that.
                BlendModeColorFilter(tint, BlendMode.SRC_IN)
            } else {
                @Suppress("DEPRECATION")
                PorterDuffColorFilter(tint, PorterDuff.Mode.SRC_IN)
            }

        Box(
            contentAlignment = Alignment.TopStart
        ) {
            Image(
                painter = painterResource(DrawableRes.ic_type_pants),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = garmentPadding),
                colorFilter = colorFilter.asComposeColorFilter()
            )
            // The width label is rotated to run vertically and shifted left of the box start by
            // 31% of the box width, then down by 5%. For a 300 dp box that is x -93 dp and y 15
            // dp.
            Text(
                text = formatCm(widthCm),
                modifier = Modifier
                    .offset(x = (-0.31F * boxWidth).dp, y = (boxWidth * 0.05F).dp)
                    .rotate(-93.0F),
                fontSize = fontSize
            )
            // The height label sits at the vertical middle of the right edge.
            Text(
                text = formatCm(heightCm),
                modifier = Modifier.align(Alignment.CenterEnd),
                fontSize = fontSize
            )
        }
    }
}

@Composable
fun showTshirt(widthCm: Float = 0.0F, heightCm: Float = 0.0F) {
    BoxWithConstraints(
        modifier = Modifier.fillMaxWidth(0.96F)
    ) {
        val boxWidth = maxWidth.value
        val fontSize = (boxWidth / 20).sp
        val tint = LocalContentColor.current.toArgb()
        // The padding here is 1/28 of the width and goes below the image, while pants use 1/13
        // above it. For 300 dp this is about 10.7 dp.
        val garmentPadding = (boxWidth / 28).dp
        // Tints the garment outline with the current content color
        val colorFilter: ColorFilter =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                BlendModeColorFilter(tint, BlendMode.SRC_IN)
            } else {
                @Suppress("DEPRECATION")
                PorterDuffColorFilter(tint, PorterDuff.Mode.SRC_IN)
            }

        Box(contentAlignment = Alignment.TopStart) {
            Image(
                painter = painterResource(DrawableRes.ic_type_tshirt),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = garmentPadding),
                colorFilter = colorFilter.asComposeColorFilter()
            )
            Text(
                text = formatCm(widthCm),
                modifier = Modifier
                    .offset(x = (-0.31F * boxWidth).dp, y = (boxWidth * 0.13F).dp)
                    .rotate(-90.0F),
                fontSize = fontSize
            )
            // For the t-shirt, the height label goes at the top centre rather than at the right
            // edge.
            Text(
                text = formatCm(heightCm),
                modifier = Modifier.align(Alignment.TopCenter),
                fontSize = fontSize
            )
        }
    }
}

/**
 * Kotlin's String.format uses the default locale, so the decimal separator can be a comma. For
 * example, 42.5 becomes "42.50 cm", or "42,50 cm" under a German locale.
 */
fun formatCm(value: Float): String = "%.2f".format(value) + " cm"
