/*
 * Provides a camera frame handler that ignores each frame; ScannerScreen uses it as its default
 * onResult.
 */
package app.camera

import androidx.camera.core.ImageProxy

object EmptyStateAction : (ImageProxy) -> Unit {
    override fun invoke(p1: ImageProxy) {
    }
}
