package app.navigation.scanner

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import ai.dorrorix.scanner.ScannerViewModel

/** Slot that renders [ScannerScreens.MeasurementRoute] for this view model and back-stack entry. */
internal fun ScannerViewModel.InquiryFooterContent(
    backStackEntry: NavBackStackEntry,
): @Composable () -> Unit {
    val viewModel = this
    return {
        // Bound to one entry at build time; ScannerFabEntry renders this route per entry.
        ScannerScreens.MeasurementRoute(
            viewModel = viewModel,
            backStackEntry = backStackEntry,
        )
    }
}
