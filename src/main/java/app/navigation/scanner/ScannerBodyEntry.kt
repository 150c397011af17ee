/*
 * Adapts a ScannerViewModel into destination content that shows the scan result.
 */
package app.navigation.scanner

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import ai.dorrorix.scanner.ScannerViewModel

/** Destination content that renders [ScannerScreens.ScanResultContent]. */
internal fun ScannerViewModel.ScannerBodyEntry(): @Composable (NavBackStackEntry) -> Unit {
    val viewModel = this
    // The back-stack entry is ignored, so the captured view model alone decides the content.
    return { _ ->
        ScannerScreens.ScanResultContent(viewModel = viewModel)
    }
}
