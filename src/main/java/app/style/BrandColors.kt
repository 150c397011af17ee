/*
 * Holds the palette as fixed ARGB colours, with the light set first and the dark set after it.
 */
package app.style

import androidx.compose.ui.graphics.Color

/** The app's palette, light and dark. */
object BrandColors {
    val primary = Color(0xFF3D5AFE)
    val primaryVariant = Color(0xFF0031CA)
    val secondary = Color(0xFF00BFA5)
    val secondaryVariant = Color(0xFF008E76)
    val background = Color(0xFFFFFFFF)
    val surface = Color(0xFFFFFFFF)
    val darkPrimary = Color(0xFF8C9EFF)
    /**
     * This dark variant is the same colour as the light primary.
     */
    val darkPrimaryVariant = Color(0xFF3D5AFE)
    val darkSecondary = Color(0xFF64FFDA)
    val darkSecondaryVariant = Color(0xFF14CBA8)
}
