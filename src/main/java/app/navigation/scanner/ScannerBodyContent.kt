package app.navigation.scanner

import androidx.compose.runtime.Composable
import ai.dorrorix.scanner.ScannerViewModel

/** Slot that renders [ScannerScreens.ScanResultContent] for this view model. */
internal fun ScannerViewModel.ScannerBodyContent(): @Composable () -> Unit {
    val viewModel = this
    // No-argument counterpart of ScannerBodyEntry, which renders the same content.
    return { ScannerScreens.ScanResultContent(viewModel = viewModel) }
}
