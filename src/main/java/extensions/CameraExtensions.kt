/*
 * Converts physical sizes from metres to centimetres, so 0.5 becomes 50, and turns camera YUV
 * frames into bitmaps pixel by pixel.
 */
package extensions

import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.media.Image
import app.picture.PhysicalSize

/** The size's sides in centimetres; the renderer measures metres. */
val PhysicalSize.widthCm: Float get() = width * 100f
val PhysicalSize.heightCm: Float get() = height * 100f

/**
 * Converts a YUV_420_888 camera image to an ARGB_8888 bitmap, honouring the planes' row and pixel
 * strides.
 */
fun Image.toBitmap(): Bitmap {
    require(format == ImageFormat.YUV_420_888) { "Unsupported image format $format" }
    val (yPlane, uPlane, vPlane) = planes
    val pixels = IntArray(width * height)
    for (row in 0 until height) {
        for (col in 0 until width) {
            val y = (yPlane.buffer.get(row * yPlane.rowStride + col * yPlane.pixelStride).toInt() and 0xff)
            // Chroma is subsampled 2×2, so pixel (3, 5) reads chroma entry (1, 2), shared by four
            // pixels.
            val chroma = (row / 2) * uPlane.rowStride + (col / 2) * uPlane.pixelStride
            // and 0xff turns the signed byte into 0..255; subtracting 128 centres chroma on zero.
            val u = (uPlane.buffer.get(chroma).toInt() and 0xff) - 128
            val v = (vPlane.buffer.get((row / 2) * vPlane.rowStride + (col / 2) * vPlane.pixelStride).toInt() and 0xff) - 128
            // Each channel is clamped to a byte: y 100 and v 50 give r = 100 + 70.1, truncated to
            // 170.
            val r = (y + 1.402f * v).toInt().coerceIn(0, 255)
            val g = (y - 0.344136f * u - 0.714136f * v).toInt().coerceIn(0, 255)
            val b = (y + 1.772f * u).toInt().coerceIn(0, 255)
            // Alpha is fully opaque.
            pixels[row * width + col] = (0xff shl 24) or (r shl 16) or (g shl 8) or b
        }
    }
    return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
}
