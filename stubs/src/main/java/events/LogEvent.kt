// Stand-in for ML Kit's telemetry event.
package events

import base.LogEventBuilder

class LogEvent(val builder: LogEventBuilder) {
    /** The event as bytes to send; the stand-in writes only its event type, as JSON, in every format. */
    fun toBytes(format: Int, withDefaults: Boolean): ByteArray =
        "{\"eventType\":${builder.eventType}}".toByteArray()
}
