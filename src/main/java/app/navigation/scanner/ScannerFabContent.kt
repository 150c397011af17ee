package app.navigation.scanner

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import ai.dorrorix.scanner.ScannerViewModel
import app.garment.form.FormHost
import app.scanner.form.DorrorixIdentifier

/** Slot that renders [FormHost] for the collected picture state, which must be present. */
internal fun ScannerViewModel.ScannerFabContent(config: DorrorixIdentifier): @Composable () -> Unit {
    val viewModel = this
    return {
        FormHost(
            picture = checkNotNull(viewModel.pictureState.collectAsState().value),
            config = config,
        )
    }
}
