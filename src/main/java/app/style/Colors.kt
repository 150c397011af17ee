package app.style

import androidx.compose.ui.graphics.Color

/** Colours the theme's palette has no slot for. */
object Colors {
    val success = Color(0xFF2E7D32)
}
