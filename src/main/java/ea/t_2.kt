package ea

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Compose padding, as the help art calls it: s = all sides, t = horizontal/vertical, w = each side. */
object t_2 {
    fun s(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    fun t(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)

    /** Each set mask bit (1 start, 2 top, 4 end, 8 bottom) leaves that side at 0. */
    fun w(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        modifier.padding(
            start = (if (mask and 1 != 0) 0f else start).dp,
            top = (if (mask and 2 != 0) 0f else top).dp,
            end = (if (mask and 4 != 0) 0f else end).dp,
            bottom = (if (mask and 8 != 0) 0f else bottom).dp,
        )
}
