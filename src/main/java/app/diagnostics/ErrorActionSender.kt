/*
 * Adapts the view model into an error callback, forwarding each DorrorixArException as a
 * HandleError action.
 */
package app.diagnostics

import ai.dorrorix.scanner.CameraAction
import ai.dorrorix.scanner.camera.CameraViewModel
import ai.dorrorix.scanner.camera.DorrorixArException

internal class ErrorActionSender(private val viewModel: CameraViewModel) : (DorrorixArException) -> Unit {
    override fun invoke(error: DorrorixArException) {
        viewModel.onAction(CameraAction.HandleError(error))
    }
}
