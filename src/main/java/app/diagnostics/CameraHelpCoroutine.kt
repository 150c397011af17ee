package app.diagnostics

import androidx.compose.material.BottomSheetState
import androidx.compose.material.ExperimentalMaterialApi

/**
 * Suspending wrapper, so sheetState.expand() only runs inside a launched coroutine.
 */
@OptIn(ExperimentalMaterialApi::class)
internal suspend fun CameraHelpCoroutine(sheetState: BottomSheetState) {
    sheetState.expand()
}
