/*
 * Defines the Material type scale: one font family built from four Inter weights, and styles from
 * h1 down to overline. Each style uses only Light, Normal, Medium or Bold, which are the four
 * weights the family declares, so every style maps to one of the listed font resources.
 */
package app.style

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.core2.FontResources

/**
 * As a Kotlin object, its font family and styles are built once, on first access.
 */
object Typography {
    /**
     * Pairs each font weight with its resource, so a style that asks for one of these weights gets
     * that font file.
     */
    private val fontFamily = FontFamily(
        Font(FontResources.inter_light, FontWeight.Light),
        Font(FontResources.inter_regular, FontWeight.Normal),
        Font(FontResources.inter_medium, FontWeight.Medium),
        Font(FontResources.inter_bold, FontWeight.Bold)
    )

    /**
     * The name is fully qualified because this object is also named Typography and would otherwise
     * shadow the Material class. Sizes run from 96 sp for h1 down to 10 sp for overline. body1 is
     * the only style that leaves letterSpacing unset.
     */
    val typography = androidx.compose.material.Typography(
        h1 = TextStyle(
            fontFamily = fontFamily,
            fontWeight = FontWeight.Light,
            fontSize = 96.sp,
            letterSpacing = (-1.5).sp
        ),
        h2 = TextStyle(
            fontFamily = fontFamily,
            fontWeight = FontWeight.Light,
            fontSize = 60.sp,
            letterSpacing = (-0.5).sp
        ),
        h3 = TextStyle(
            fontFamily = fontFamily,
            fontWeight = FontWeight.Bold,
            fontSize = 36.sp,
            letterSpacing = 0.sp
        ),
        h4 = TextStyle(
            fontFamily = fontFamily,
            fontWeight = FontWeight.Bold,
            fontSize = 28.sp,
            letterSpacing = 0.sp
        ),
        h5 = TextStyle(
            fontFamily = fontFamily,
            fontWeight = FontWeight.Bold,
            fontSize = 24.sp,
            letterSpacing = 0.sp
        ),
        h6 = TextStyle(
            fontFamily = fontFamily,
            fontWeight = FontWeight.Medium,
            fontSize = 20.sp,
            letterSpacing = 0.sp
        ),
        body1 = TextStyle(
            fontFamily = fontFamily,
            fontWeight = FontWeight.Normal,
            fontSize = 16.sp
        ),
        body2 = TextStyle(
            fontFamily = fontFamily,
            fontWeight = FontWeight.Normal,
            fontSize = 14.sp,
            letterSpacing = 0.25.sp
        ),
        button = TextStyle(
            fontFamily = fontFamily,
            fontWeight = FontWeight.Medium,
            fontSize = 14.sp,
            letterSpacing = 1.25.sp
        ),
        caption = TextStyle(
            fontFamily = fontFamily,
            fontWeight = FontWeight.Normal,
            fontSize = 12.sp,
            letterSpacing = 0.4.sp
        ),
        overline = TextStyle(
            fontFamily = fontFamily,
            fontWeight = FontWeight.Normal,
            fontSize = 10.sp,
            letterSpacing = 1.5.sp
        ),
    )
}
