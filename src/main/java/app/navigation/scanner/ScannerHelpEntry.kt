package app.navigation.scanner

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import ai.dorrorix.scanner.ScannerViewModel

/** Destination content that renders [ScannerScreens.FailureRoute]. */
internal fun ScannerViewModel.ScannerHelpEntry(): @Composable (NavBackStackEntry) -> Unit {
    val viewModel = this
    // The entry is unused; the view model is passed to the failure route.
    return { _ ->
        ScannerScreens.FailureRoute(viewModel = viewModel)
    }
}
