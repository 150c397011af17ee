package app.history

import ai.dorrorix.scanner.history.model.MeasurementEntry

/** The measurements taken on this device, kept locally. */
interface HistoryRepository {
    fun save(entry: MeasurementEntry)
    fun all(): List<MeasurementEntry>
    fun delete(entry: MeasurementEntry)

    /** What the camera counts as scans made before. */
    val scans: List<MeasurementEntry> get() = all()
}
