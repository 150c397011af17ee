package app.navigation.scanner

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import ai.dorrorix.scanner.ScannerViewModel

/** Slot that renders [ScannerScreens.CameraRoute] for this view model and back-stack entry. */
internal fun ScannerViewModel.ScannerHelpContent(
    backStackEntry: NavBackStackEntry,
): @Composable () -> Unit {
    return {
        // The entry is fixed when the slot is built; ScannerOverlayEntry takes it per call.
        ScannerScreens.CameraRoute(
            backStackEntry = backStackEntry,
        )
    }
}
