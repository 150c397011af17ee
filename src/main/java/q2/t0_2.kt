package q2

import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

/** The theme's Material colours (a_5.current), read by their short names: g = onSurface. */
object t0_2 {
    object a_5 {
        val current: ThemeColors
            @Composable @ReadOnlyComposable get() = ThemeColors(MaterialTheme.colors)
    }

    class ThemeColors(private val colors: Colors) {
        fun g(): Color = colors.onSurface
    }
}
