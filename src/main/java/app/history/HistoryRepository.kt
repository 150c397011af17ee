package app.history

import ai.dorrorix.scanner.history.model.MeasurementEntry

/** The measurements kept on this device. */
interface HistoryRepository {
    fun save(entry: MeasurementEntry)
    fun all(): List<MeasurementEntry>
    fun delete(entry: MeasurementEntry)
}
