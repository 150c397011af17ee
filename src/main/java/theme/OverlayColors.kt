package theme

import androidx.compose.ui.graphics.Color

/** Text on the camera's light overlay panels. */
val OverlayTextColor = Color(0xFF212121)

/** The camera's id chip: its value stands out from the label. */
val OverlayAccentColor = Color(0xFF1565C0)
