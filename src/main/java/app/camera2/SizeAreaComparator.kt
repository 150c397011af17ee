/*
 * Elements must be CameraConfig at runtime, or the casts throw ClassCastException.
 */
package app.camera2

import com.google.ar.core.CameraConfig

// Orders camera configs by descending image area.
class SizeAreaComparator<T> : Comparator<T> {
    /**
     * Passing o2's area first gives descending order: 1920×1080 (2073600) sorts before 1280×720
     * (921600).
     */
    override fun compare(
        o1: T,
        o2: T,
    ): Int =
        compareValues(
            (o2 as CameraConfig).imageSize.width * o2.imageSize.height,
            (o1 as CameraConfig).imageSize.width * o1.imageSize.height,
        )
}
