/*
 * A no-argument callback that sends SelectShutter to the view model on each call.
 */
package app.diagnostics

import ai.dorrorix.scanner.CameraAction
import ai.dorrorix.scanner.camera.CameraViewModel

internal class ShutterActionSender(private val viewModel: CameraViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onAction(CameraAction.SelectShutter)
    }
}
