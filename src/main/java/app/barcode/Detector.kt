/*
 * Contract for suspending barcode detection on a single CameraX frame.
 */
package app.barcode

import androidx.camera.core.ImageProxy

interface Detector {

    suspend fun detectBarcode(frame: ImageProxy): String?
}
