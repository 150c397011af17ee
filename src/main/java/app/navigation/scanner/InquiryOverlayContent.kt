package app.navigation.scanner

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/** Slot that renders [ScannerScreens.CameraRoute] for this back-stack entry. */
internal fun NavBackStackEntry.InquiryOverlayContent(): @Composable () -> Unit {
    val backStackEntry = this
    // Same route as scannerFabContent, fixed to this entry.
    return { ScannerScreens.CameraRoute(backStackEntry) }
}
