/*
 * Adapts colour, shape and layer settings to Compose. SolidColor keeps a colour as a packed Long,
 * and RectangleShape hands every Shape call to Compose's rectangle. LayerModifiers rebuilds a
 * graphicsLayer call from a full set of values plus a bit mask saying which ones to replace with
 * Compose's defaults. Callers pass a value for every parameter, even one whose bit makes it
 * ignored.
 */
package graphics

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer

/** A single colour, as a packed colour value. */
class SolidColor(val color: Long)

/** The plain rectangle. */
object RectangleShape : Shape by androidx.compose.ui.graphics.RectangleShape

object LayerModifiers {
    /**
     * Modifier.graphicsLayer with Compose's defaults: each set mask bit (bit n for the n-th value
     * after the modifier) takes the default instead of the value passed.
     */
    @JvmStatic
    fun `graphicsLayer$default`(
        modifier: Modifier,
        scaleX: Float,
        scaleY: Float,
        alpha: Float,
        translationX: Float,
        translationY: Float,
        shadowElevation: Float,
        rotationX: Float,
        rotationY: Float,
        rotationZ: Float,
        cameraDistance: Float,
        transformOrigin: Long,
        shape: Shape?,
        clip: Boolean,
        mask: Int,
    ): Modifier {
        // True when the bit is set. For example, mask 5 (binary 101) sets bits 0 and 2, so scaleX
        // and alpha become 1f while scaleY keeps the value passed.
        fun default(bit: Int) = mask and (1 shl bit) != 0
        // A transformOrigin that is used is unpacked from two float bit patterns: pivot x from the
        // high 32 bits and y from the low 32. A null shape falls back to the rectangle even when
        // bit 11 is clear.
        return modifier.graphicsLayer(
            scaleX = if (default(0)) 1f else scaleX,
            scaleY = if (default(1)) 1f else scaleY,
            alpha = if (default(2)) 1f else alpha,
            translationX = if (default(3)) 0f else translationX,
            translationY = if (default(4)) 0f else translationY,
            shadowElevation = if (default(5)) 0f else shadowElevation,
            rotationX = if (default(6)) 0f else rotationX,
            rotationY = if (default(7)) 0f else rotationY,
            rotationZ = if (default(8)) 0f else rotationZ,
            cameraDistance = if (default(9)) 8f else cameraDistance,
            transformOrigin = if (default(10)) TransformOrigin.Center else TransformOrigin(
                Float.fromBits((transformOrigin shr 32).toInt()),
                Float.fromBits(transformOrigin.toInt()),
            ),
            shape = if (default(11) || shape == null) androidx.compose.ui.graphics.RectangleShape else shape,
            clip = if (default(12)) false else clip,
        )
    }
}
