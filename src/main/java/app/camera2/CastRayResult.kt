/*
 * Groups a ray cast's hit results with one plane, a 2D hit position and a distance.
 */
package app.camera2

import android.graphics.PointF
import com.google.ar.core.HitResult
import com.google.ar.core.Plane

data class CastRayResult(
    val planes: List<HitResult>,
    val plane: Plane,
    val hitPosition: PointF,
    val distance: Float,
)
