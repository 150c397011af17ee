package app.navigation.scanner

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.failure.FailureRoute
import app.failure.FailureInfo

/** Slot that renders the failure held in this state; the value must be present. */
internal fun State<FailureInfo?>.ScannerResultContent(): @Composable () -> Unit {
    val scanResult = this
    return {
        // Throws IllegalStateException if no failure is held when this slot composes.
        FailureRoute(failureInfo = checkNotNull(scanResult.value))
    }
}
