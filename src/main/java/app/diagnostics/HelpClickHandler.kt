/*
 * Click callback that reports SelectHelp to the view model and then opens the bottom sheet.
 */
package app.diagnostics

import ai.dorrorix.scanner.CameraAction
import ai.dorrorix.scanner.camera.CameraViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.BottomSheetState
import androidx.compose.material.ExperimentalMaterialApi

@OptIn(ExperimentalMaterialApi::class)
internal class HelpClickHandler(
    private val viewModel: CameraViewModel,
    private val scope: CoroutineScope,
    private val sheetState: BottomSheetState
) : () -> Unit {
    override fun invoke() {
        viewModel.onAction(CameraAction.SelectHelp)
        // expand suspends, so it runs in a launched coroutine; invoke returns without waiting for
        // the sheet to open.
        scope.launch { CameraHelpCoroutine(sheetState) }
    }
}
