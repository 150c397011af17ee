// Stand-in for ML Kit's telemetry logger options.
package shared

import priority.Priority

data class LoggerOptions(
    val libraryName: String,
    val enableClearcut: Boolean?,
    val enableFirelog: Boolean,
    val priority: Priority,
    val eventType: Int?,
)
