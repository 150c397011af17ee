package f3

import androidx.compose.ui.Alignment

/** Compose alignments, as the help art names them: d = top end, h = bottom start. */
object a_2 {
    object a_3 {
        val d: Alignment = Alignment.TopEnd
        val h: Alignment = Alignment.BottomStart
    }
}
