// Stand-in for ML Kit's InputImage built from a bitmap and its rotation.
package vision

import android.graphics.Bitmap

class VisionImage(val bitmap: Bitmap, val rotation: Int) {
    val width: Int get() = bitmap.width
    val height: Int get() = bitmap.height
}
