package app.diagnostics

import androidx.compose.material.BottomSheetState as j0_2
import androidx.compose.material.ExperimentalMaterialApi

/**
 * Suspending wrapper, so helpHandler.k() only runs inside a launched coroutine.
 */
@OptIn(ExperimentalMaterialApi::class)
internal suspend fun CameraHelpCoroutine(helpHandler: j0_2) {
    helpHandler.expand()
}
