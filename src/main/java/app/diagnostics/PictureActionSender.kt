/*
 * Matches onBitmapReady: it wraps each CapturedPicture in a TakePicture action for the view model.
 */
package app.diagnostics

import ai.dorrorix.scanner.CameraAction
import ai.dorrorix.scanner.camera.CameraViewModel
import app.picture.CapturedPicture

internal class PictureActionSender(private val viewModel: CameraViewModel) : (CapturedPicture) -> Unit {
    override fun invoke(picture: CapturedPicture) {
        viewModel.onAction(CameraAction.TakePicture(picture))
    }
}
