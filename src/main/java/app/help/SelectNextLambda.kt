/*
 * A callable object that sends HelpAction.SelectNext to the given CameraViewModel each time it is
 * invoked.
 */
package app.help

import ai.dorrorix.scanner.HelpAction
import ai.dorrorix.scanner.camera.CameraViewModel

class SelectNextLambda(private val viewModel: CameraViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.onAction(HelpAction.SelectNext)
    }
}
