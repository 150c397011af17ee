package app.navigation.scanner

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import org.koin.androidx.compose.getViewModel

/** Slot that renders [ScannerScreens.ScannerEntry] for this back-stack entry. */
internal fun NavBackStackEntry.ScannerTopBarHost(): @Composable () -> Unit {
    // Copied to a local so the returned lambda captures this entry.
    val entry = this
    return { ScannerScreens.ScannerEntry(viewModel = getViewModel(), backStackEntry = entry) }
}
