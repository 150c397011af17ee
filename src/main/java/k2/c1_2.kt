package k2

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Compose size modifiers, as the help art calls them: h = fillMaxSize, j = size. */
object c1_2 {
    /** Mask bit 1 makes the fraction its default, 1 (the whole space). */
    fun h(modifier: Modifier, fraction: Float, mask: Int): Modifier =
        modifier.fillMaxSize(if (mask and 1 != 0) 1f else fraction)

    fun j(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
}
