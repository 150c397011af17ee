package app.navigation.scanner

import androidx.compose.runtime.Composable
import ai.dorrorix.scanner.ScannerViewModel

/** Slot that renders [ScannerScreens.ScanStateContent] for this view model. */
internal fun ScannerViewModel.ScannerViewContent(): @Composable () -> Unit {
    val viewModel = this
    // Same content as ScannerResultEntry, wrapped as a no-argument slot.
    return { ScannerScreens.ScanStateContent(viewModel = viewModel) }
}
