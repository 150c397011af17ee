/*
 * A no-argument callback that sends SelectHistory to the view model each time it is invoked.
 */
package app.diagnostics

import ai.dorrorix.scanner.CameraAction
import ai.dorrorix.scanner.camera.CameraViewModel

class HistoryActionSender(private val viewModel: CameraViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onAction(CameraAction.SelectHistory)
    }
}
