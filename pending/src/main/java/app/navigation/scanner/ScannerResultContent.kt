package app.navigation.scanner

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.failure.FailureScreens
import app.failure.model.FailureInfo

/** Slot that renders the failure held in this state; the value must be present. */
internal fun State<FailureInfo?>.ScannerResultContent(): @Composable () -> Unit {
    val scanResult = this
    return {
        // Throws IllegalStateException if no failure is held when this slot composes.
        FailureScreens.FailureRoute(exception = checkNotNull(scanResult.value))
    }
}
