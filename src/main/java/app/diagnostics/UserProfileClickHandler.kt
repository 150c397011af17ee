/*
 * Function object usable as an onClick lambda; each call sends SelectUserProfile to
 * CameraViewModel.
 */
package app.diagnostics

import ai.dorrorix.scanner.CameraAction
import ai.dorrorix.scanner.camera.CameraViewModel

internal class UserProfileClickHandler(private val viewModel: CameraViewModel) : () -> Unit {
    override fun invoke() = viewModel.onAction(CameraAction.SelectUserProfile)
}
