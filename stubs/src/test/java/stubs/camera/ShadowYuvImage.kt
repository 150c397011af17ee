// Stand-in for the device's JPEG encoder behind YuvImage.compressToJpeg (a native library that
// Robolectric lacks, so the real call writes nothing): the NV21 rectangle becomes a bitmap,
// written through Bitmap.compress.
package stubs.camera

import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.graphics.Rect
import android.graphics.YuvImage
import java.io.OutputStream
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject

/**
 * Each pixel of the rectangle is converted to opaque ARGB before Bitmap.compress encodes it.
 */
@Implements(YuvImage::class)
class ShadowYuvImage {
    @RealObject
    private lateinit var real: YuvImage

    @Implementation
    fun compressToJpeg(rectangle: Rect, quality: Int, stream: OutputStream): Boolean {
        // Any other format throws here, whereas the real YuvImage also encodes YUY2.
        require(real.yuvFormat == ImageFormat.NV21) { "only NV21" }
        val data = real.yuvData
        val (ys, cs) = real.strides.let { it[0] to it[1] }
        val px = IntArray(rectangle.width() * rectangle.height())
        for (y in rectangle.top until rectangle.bottom) for (x in rectangle.left until rectangle.right) {
            val c = ys * real.height + (y / 2) * cs + (x and 1.inv())
            val l = 1.164f * ((data[y * ys + x].toInt() and 255) - 16)
            val v = (data[c].toInt() and 255) - 128
            val u = (data[c + 1].toInt() and 255) - 128
            fun ch(f: Float) = f.toInt().coerceIn(0, 255)
            px[(y - rectangle.top) * rectangle.width() + x - rectangle.left] =
                (255 shl 24) or (ch(l + 1.596f * v) shl 16) or (ch(l - 0.813f * v - 0.391f * u) shl 8) or ch(l + 2.018f * u)
        }
        return Bitmap.createBitmap(px, rectangle.width(), rectangle.height(), Bitmap.Config.ARGB_8888)
            .compress(Bitmap.CompressFormat.JPEG, quality, stream)
    }
}
