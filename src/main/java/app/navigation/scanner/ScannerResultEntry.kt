/*
 * Adapts a ScannerViewModel into destination content that shows the scan state.
 */
package app.navigation.scanner

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import ai.dorrorix.scanner.ScannerViewModel

/** Destination content that renders [ScannerScreens.ScanStateContent]. */
internal fun ScannerViewModel.ScannerResultEntry(): @Composable (NavBackStackEntry) -> Unit {
    val viewModel = this
    // The entry is ignored, and only the captured view model is passed on.
    return { _ ->
        ScannerScreens.ScanStateContent(viewModel = viewModel)
    }
}
