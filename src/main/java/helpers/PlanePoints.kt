package helpers

import android.graphics.PointF
import com.google.ar.core.Plane

/** Points in the plane's local (x, z) coordinates, in the order they become anchors. */
data class PlanePoints(val plane: Plane, val points: List<PointF>)
