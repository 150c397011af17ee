package app.navigation.scanner

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/** Slot that renders [ScannerScreens.HistoryRoute] for this back-stack entry. */
internal fun NavBackStackEntry.InquiryEntryContent(): @Composable () -> Unit {
    val backStackEntry = this
    // Same HistoryRoute as inquiryEntryContent, but bound to one fixed entry.
    return { ScannerScreens.HistoryRoute(backStackEntry = backStackEntry) }
}
