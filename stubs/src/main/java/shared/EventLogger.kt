// Stand-in for ML Kit's telemetry event logger: events go to the Android log only.
package shared

import android.util.Log
import events.LogEvent

class EventLogger(val options: LoggerOptions) {
    /** When each stage was last logged (elapsed-realtime ms). */
    val lastLogTimes: MutableMap<LogStage, Long> = HashMap()

    fun log(event: LogEvent, stage: LogStage) {
        Log.d("VisionLogger", "${options.libraryName} $stage ${event.builder.imageInfo}")
    }
}
