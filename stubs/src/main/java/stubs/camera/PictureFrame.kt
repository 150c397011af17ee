// Stand-in for a camera frame (CameraX ImageProxy over a YUV_420_888 media Image): a picture's
// brightness as the Y plane, neutral chroma.
package stubs.camera

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Rect
import android.media.Image
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.ImmutableImageInfo
import androidx.camera.core.impl.TagBundle
import java.io.File
import java.nio.ByteBuffer

class PictureFrame(
    private val luma: ByteArray,
    private val frameWidth: Int,
    private val frameHeight: Int,
    private val rotation: Int = 0,
) : ImageProxy {
    private var crop = Rect(0, 0, frameWidth, frameHeight)
    private val frameTime = System.nanoTime()
    var isClosed = false
        private set

    private class Plane(private val bytes: ByteArray, private val rowStride: Int, private val pixelStride: Int) :
        ImageProxy.PlaneProxy {
        override fun getRowStride() = rowStride
        override fun getPixelStride() = pixelStride
        override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(bytes)
    }

    private class MediaPlane(private val plane: ImageProxy.PlaneProxy) : Image.Plane() {
        override fun getRowStride(): Int = plane.rowStride
        override fun getPixelStride(): Int = plane.pixelStride
        override fun getBuffer(): ByteBuffer = plane.buffer
    }

    // Y, then U and V as a semi-planar (NV21-ordered) chroma buffer.
    private val chroma = ByteArray(frameWidth * frameHeight / 2) { 128.toByte() }
    private val proxyPlanes: Array<ImageProxy.PlaneProxy> = arrayOf(
        Plane(luma, frameWidth, 1),
        Plane(chroma, frameWidth, 2),
        Plane(chroma, frameWidth, 2),
    )

    private val media = object : Image() {
        override fun getFormat() = ImageFormat.YUV_420_888
        override fun getWidth() = frameWidth
        override fun getHeight() = frameHeight
        override fun getTimestamp() = frameTime
        override fun getTransform() = 0
        override fun getScalingMode() = 0
        override fun getPlanes(): Array<Image.Plane> = proxyPlanes.map { MediaPlane(it) }.toTypedArray()
        override fun close() = this@PictureFrame.close()
    }

    /**
     * Closing only sets isClosed, so planes and buffers stay readable, whereas a closed
     * android.media.Image throws IllegalStateException from getPlanes.
     */
    override fun close() {
        isClosed = true
    }

    override fun getCropRect() = Rect(crop)
    override fun setCropRect(rect: Rect?) {
        crop = rect?.let(::Rect) ?: Rect(0, 0, frameWidth, frameHeight)
    }

    override fun getFormat() = ImageFormat.YUV_420_888
    override fun getHeight() = frameHeight
    override fun getWidth() = frameWidth
    override fun getPlanes(): Array<ImageProxy.PlaneProxy> = proxyPlanes
    override fun getImageInfo(): ImageInfo =
        ImmutableImageInfo.create(TagBundle.emptyBundle(), frameTime, rotation, android.graphics.Matrix(), 0)

    override fun getImage(): Image = media

    companion object {
        /** The frame of [bitmap]: its pixels' luma (BT.601). */
        fun of(bitmap: Bitmap, rotation: Int = 0): PictureFrame {
            val w = bitmap.width
            val h = bitmap.height
            val px = IntArray(w * h)
            bitmap.getPixels(px, 0, w, 0, 0, w, h)
            val y = ByteArray(w * h) { i ->
                val c = px[i]
                ((299 * (c shr 16 and 255) + 587 * (c shr 8 and 255) + 114 * (c and 255)) / 1000).toByte()
            }
            return PictureFrame(y, w, h, rotation)
        }

        /** The frame of a picture file (PNG or JPEG). */
        fun read(file: File, rotation: Int = 0) = of(BitmapFactory.decodeFile(file.path), rotation)
    }
}
