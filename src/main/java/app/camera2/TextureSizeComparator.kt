package app.camera2

import com.google.ar.core.CameraConfig

// Falls back to descending texture area when the given comparator finds a tie.
class TextureSizeComparator<T>(private val fallback: Comparator<T>) :
    Comparator<T> {
    override fun compare(
        o1: T,
        o2: T,
    ): Int {
        // Only a tie from fallback is broken, by descending texture area.
        var compare = fallback.compare(o1, o2)
        if (compare == 0) {
            // Both values must be CameraConfig, but the casts run only on a tie.
            compare =
                compareValues(
                    (o2 as CameraConfig).textureSize.width * o2.textureSize.height,
                    (o1 as CameraConfig).textureSize.width * o1.textureSize.height,
                )
        }
        return compare
    }
}
