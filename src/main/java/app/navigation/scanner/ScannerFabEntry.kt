/*
 * Adapts a ScannerViewModel into destination content for the measurement route.
 */
package app.navigation.scanner

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import ai.dorrorix.scanner.ScannerViewModel

/** Destination content that renders [ScannerScreens.MeasurementRoute] for the given entry. */
internal fun ScannerViewModel.ScannerFabEntry(): @Composable (NavBackStackEntry) -> Unit {
    val viewModel = this
    // Each call forwards its own entry, so one lambda serves any back-stack entry.
    return { entry ->
        ScannerScreens.MeasurementRoute(
            viewModel = viewModel,
            backStackEntry = entry,
        )
    }
}
