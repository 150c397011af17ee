/*
 * Barcode scanning actions: going back, or detecting a barcode in a camera ImageProxy frame.
 */
package ai.dorrorix.scanner

import androidx.camera.core.ImageProxy
import navigation.Action

sealed class BarcodeScanAction : Action() {
    object SelectBack : BarcodeScanAction()

    data class DetectBarcode(val image: ImageProxy) : BarcodeScanAction()
}
