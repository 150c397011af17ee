/*
 * History actions: going back, or opening or swipe-deleting a MeasurementEntry, with each entry
 * action carrying the whole entry object.
 */
package ai.dorrorix.scanner

import ai.dorrorix.scanner.history.model.MeasurementEntry
import navigation.Action

sealed class HistoryAction : Action() {

    object SelectBack : HistoryAction()

    data class SelectMeasurementEntry(val entry: MeasurementEntry) : HistoryAction()

    data class SwipeToDeleteMeasurementEntry(val entry: MeasurementEntry) : HistoryAction()
}
