/*
 * A Boolean callback, matching arRendererUpdatesScanningState, that forwards each state as
 * UpdatePlaneDetection.
 */
package app.diagnostics

import ai.dorrorix.scanner.CameraAction
import ai.dorrorix.scanner.camera.CameraViewModel

internal class PlaneDetectionActionSender(private val viewModel: CameraViewModel) : (Boolean) -> Unit {
    override fun invoke(newArState: Boolean) {
        viewModel.onAction(CameraAction.UpdatePlaneDetection(newArState))
    }
}
