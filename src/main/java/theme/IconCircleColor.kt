package theme

import androidx.compose.ui.graphics.Color

/** The green circle behind the done mark on the measurement screen. */
val IconCircleColor = Color(0xFF4CAF50)
