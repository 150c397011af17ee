package k3

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/** a = the rectangle shape. */
object h0_2 {
    val a: Shape = RectangleShape
}
