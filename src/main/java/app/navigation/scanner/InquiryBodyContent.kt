package app.navigation.scanner

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import ai.dorrorix.scanner.ScannerViewModel
import app.garment.preview.MeasurementScreen
import app.scanner.session.ScanTarget

/**
 * Slot that renders [MeasurementScreen] for the collected measurement state, which must be
 * present.
 */
internal fun ScannerViewModel.InquiryBodyContent(
    inquiryRoute: ScanTarget,
): @Composable () -> Unit {
    val viewModel = this
    return {
        MeasurementScreen(
            source = checkNotNull(viewModel.measurementState.collectAsState().value),
            context = inquiryRoute,
        )
    }
}
