package app.history

/** The scans made on this device in this run; the camera enables its history button by it. */
class HistoryRepository {
    val scans: MutableList<String> = mutableListOf()
}
