package history

import ai.dorrorix.scanner.history.model.MeasurementEntry

/** One row of the history list; a row deleted by swiping stays in the state, marked deleted. */
data class HistoryItem(
    val entry: MeasurementEntry,
    val isDeleted: Boolean = false,
)
