/*
 * Each save or delete reads and decodes the whole stored list, changes it and writes the whole
 * list back. No entry is ever stored on its own.
 */
package app.history

import ai.dorrorix.scanner.history.model.MeasurementEntry
import android.content.Context
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/** Keeps the measurements as one JSON list in the app's shared preferences. */
class HistoryRepositoryImpl(context: Context) : HistoryRepository {
    private val preferences = context.getSharedPreferences("measurement_history", Context.MODE_PRIVATE)
    private val serializer = ListSerializer(MeasurementEntry.serializer())

    /**
     * Duplicates are kept, so saving the same entry twice stores it twice.
     */
    override fun save(entry: MeasurementEntry) = write(all() + entry)

    override fun all(): List<MeasurementEntry> =
        preferences.getString(KEY, null)?.let { Json.decodeFromString(serializer, it) } ?: emptyList()

    /**
     * Removes every entry with a matching id, so repeated copies all go at once.
     */
    override fun delete(entry: MeasurementEntry) = write(all().filter { it.id != entry.id })

    private fun write(entries: List<MeasurementEntry>) {
        // apply commits to memory at once and writes to disk in the background, so the next all()
        // already sees the new list.
        preferences.edit().putString(KEY, Json.encodeToString(serializer, entries)).apply()
    }

    private companion object {
        const val KEY = "entries"
    }
}
