package layout

import androidx.compose.foundation.layout.absoluteOffset
import androidx.compose.foundation.layout.offset
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import inspector.InspectorInfo
import metrics.Density
import metrics.DensityOffset

/** Moves the content by x and y dp; with rtlAware, x follows the layout direction. */
class OffsetModifier(x: Float, y: Float, rtlAware: Boolean, inspectorInfo: (InspectorInfo) -> Unit, marker: Any?) :
    Modifier by if (rtlAware) Modifier.offset(x.dp, y.dp) else Modifier.absoluteOffset(x.dp, y.dp)

/** Moves the content by the pixel offset computed with the density at layout time. */
class OffsetByDensityModifier(offset: (Density) -> DensityOffset, rtlAware: Boolean, inspectorInfo: (InspectorInfo) -> Unit) :
    Modifier by if (rtlAware) {
        Modifier.offset { offset.invoke(Density(this)).let { IntOffset(it.x, it.y) } }
    } else {
        Modifier.absoluteOffset { offset.invoke(Density(this)).let { IntOffset(it.x, it.y) } }
    }
