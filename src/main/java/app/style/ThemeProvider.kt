/*
 * Wraps composable content in a MaterialTheme whose colors come from one of two fixed palettes,
 * picked by a dark-theme flag that defaults to the system setting, together with shared typography
 * and shapes.
 */
package app.style

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object ThemeProvider {
    private val lightColorPalette = lightColors(
        primary = BrandColors.primary,
        primaryVariant = BrandColors.primaryVariant,
        secondary = BrandColors.secondary,
        secondaryVariant = BrandColors.secondaryVariant,
        background = BrandColors.background,
        surface = BrandColors.surface
    )

    /**
     * Dark background, surface and error are fixed here rather than taken from BrandColors. The
     * light palette leaves error at the lightColors default.
     */
    private val darkColorPalette = darkColors(
        primary = BrandColors.darkPrimary,
        primaryVariant = BrandColors.darkPrimaryVariant,
        secondary = BrandColors.darkSecondary,
        secondaryVariant = BrandColors.darkSecondaryVariant,
        background = Color(0xFF121212),
        surface = Color(0xFF121212),
        error = Color(0xFFCF6679)
    )

    /**
     * The default isSystemInDarkTheme() is read during composition on each call, so the theme
     * follows the system setting unless a caller passes an explicit value.
     */
    @Composable
    fun ThemeContent(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
        // Both palettes are built once when the object initializes, so each call only chooses
        // between them.
        MaterialTheme(
            colors = if (darkTheme) darkColorPalette else lightColorPalette,
            typography = Typography.typography,
            shapes = AppShapes.shapes,
            content = content
        )
    }
}
