// Stand-in for ML Kit's lazy instance map, here of telemetry loggers by their options.
package base

import shared.EventLogger
import shared.LoggerOptions

class LazyInstanceMap(capacity: Int) {
    private val instances = HashMap<LoggerOptions, EventLogger>(capacity)

    @Synchronized
    fun get(options: LoggerOptions): Any = instances.getOrPut(options) { EventLogger(options) }
}
