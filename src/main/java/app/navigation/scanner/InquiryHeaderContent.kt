/*
 * Turns a HistoryFilter into a composable slot for the bound history screen.
 */
package app.navigation.scanner

import androidx.compose.runtime.Composable
import app.debug.ui.HistoryScreen
import history.HistoryFilter

/** Slot that renders [HistoryScreen.BoundHistoryScreen] for this filter. */
internal fun HistoryFilter.InquiryHeaderContent(): @Composable () -> Unit {
    // Captured by the returned lambda and passed on each composition.
    val inquiryRoute = this
    return { HistoryScreen.BoundHistoryScreen(inquiryRoute = inquiryRoute) }
}
