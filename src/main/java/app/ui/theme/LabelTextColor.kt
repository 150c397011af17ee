package app.ui.theme

import androidx.compose.ui.graphics.Color

/** Grey for labels above a value, such as the size label on the size prediction screen. */
val LabelTextColor = Color(0xFF757575)
