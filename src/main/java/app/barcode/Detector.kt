package app.barcode

import androidx.camera.core.ImageProxy as ImageFrame

interface Detector {

    /**
     * Suspends until scanning ends; null means no barcode text was produced.
     */
    suspend fun detectBarcode(frame: ImageFrame): String?
}
