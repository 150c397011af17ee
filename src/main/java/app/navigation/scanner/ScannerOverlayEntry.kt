package app.navigation.scanner

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import ai.dorrorix.scanner.ScannerViewModel

/** Destination content that renders [ScannerScreens.CameraRoute] for the given entry. */
internal fun ScannerViewModel.ScannerOverlayEntry(): @Composable (NavBackStackEntry) -> Unit {
    // The entry comes from each call.
    return { entry ->
        ScannerScreens.CameraRoute(
            backStackEntry = entry,
        )
    }
}
