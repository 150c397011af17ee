package app.navigation.scanner

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.comparison.ComparisonData
import app.compare.ui.ComparisonScreen

/** Slot that renders the comparison held in this state; the value must be present. */
internal fun State<ComparisonData?>.InquiryStateContent(): @Composable () -> Unit {
    val inquiryState = this
    // The value is read on each composition; null there throws IllegalStateException.
    return { ComparisonScreen(data = checkNotNull(inquiryState.value)) }
}
