package app.camera2

import ai.dorrorix.scanner.camera.model.ArMetadataEntry
import app.core2.log
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.time.Clock

class ArMetadataCollectorImpl(
    dispatcher: CoroutineDispatcher,
    private val clock: Clock,
    private val getArMetadata: () -> Map<String, Any>,
) : ArMetadataCollector {
    private var job: Job? = null
    private val scope: CoroutineScope = CoroutineScope(dispatcher)
    /**
     * The initial capacity matches the 30-entry cap kept by captureEntry.
     */
    private val entries = ArrayDeque<ArMetadataEntry>(30)

    override fun start() = start(true)

    override fun stop() {
        job?.cancel()
    }

    override fun reset() {
        stop()
        synchronized(entries) { entries.clear() }
        // No immediate capture here, so the first entry after a reset comes about 200 ms later.
        start(false)
    }

    override fun close() {
        job?.cancel()
        synchronized(entries) { entries.clear() }
    }

    override fun getEntries(): List<ArMetadataEntry> {
        log("gathered ${entries.size} ar metadata entries")
        // A copy, so later captures leave what the caller holds as it was.
        return synchronized(entries) { entries.toList() }
    }

    // Optionally captures an entry right away, then one every 200 ms while the scope is active.
    fun start(captureNow: Boolean) {
        // The immediate capture runs on the caller's thread, and later ones on the dispatcher.
        if (captureNow) captureEntry()

        job =
            scope.launch {
                while (isActive) {
                    delay(200L)
                    captureEntry()
                }
            }
    }

    // Keeps at most the 30 most recent entries.
    fun captureEntry() {
        val date = clock.instant()
        // Copied, so later changes to the source map leave stored entries as they were.
        val map = getArMetadata().toMutableMap()
        synchronized(entries) {
            entries.add(ArMetadataEntry(date, map))
            // The 31st capture drops the oldest, which keeps about 6 seconds of history at 200 ms.
            if (entries.size > 30) entries.removeFirst()
        }
    }
}
