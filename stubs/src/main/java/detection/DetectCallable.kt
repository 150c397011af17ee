// Stand-in for ML Kit's detection call: runs the scanner's detector client on one image.
package detection

import com.google.mlkit.vision.barcode.internal.BarcodeScannerImpl
import java.util.concurrent.Callable
import scanning.ScannedBarcode
import vision.VisionImage

class DetectCallable(
    private val scanner: BarcodeScannerImpl,
    private val image: VisionImage,
) : Callable<List<ScannedBarcode>> {
    override fun call(): List<ScannedBarcode> = scanner.client.detect(image)
}
