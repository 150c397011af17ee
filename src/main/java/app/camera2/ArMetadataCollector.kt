/*
 * A Closeable source of AR metadata entries, gathered between start and stop calls.
 */
package app.camera2

import ai.dorrorix.scanner.camera.model.ArMetadataEntry
import java.io.Closeable

interface ArMetadataCollector : Closeable {
    fun getEntries(): List<ArMetadataEntry>

    fun reset()

    fun start()

    fun stop()
}
