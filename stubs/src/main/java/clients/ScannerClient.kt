// Stand-in for ML Kit's native barcode detector task (libbarhopper), which can't run on this
// host: the frame's bitmap is decoded with ZXing instead.
package clients

import android.graphics.Bitmap
import android.graphics.Matrix
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.ReaderException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import scanning.ScannedBarcode
import vision.VisionImage

class ScannerClient {

    /** The barcodes found in the upright image; empty when there is none. */
    fun detect(image: VisionImage): List<ScannedBarcode> {
        var bitmap = image.bitmap
        if (image.rotation != 0) {
            val m = Matrix().apply { postRotate(image.rotation.toFloat()) }
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, m, false)
        }
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        return try {
            val result = MultiFormatReader().decode(
                BinaryBitmap(HybridBinarizer(source)),
                mapOf(DecodeHintType.TRY_HARDER to true)
            )
            listOf(ScannedBarcode(ScannedBarcode.Content(result.text)))
        } catch (e: ReaderException) {
            emptyList()
        }
    }
}
