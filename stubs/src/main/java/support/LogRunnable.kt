// Stand-in for ML Kit's deferred telemetry send.
package support

import events.LogEvent
import shared.EventLogger
import shared.LogStage

class LogRunnable(
    private val logger: EventLogger,
    private val event: LogEvent,
    private val stage: LogStage,
) : Runnable {
    override fun run() = logger.log(event, stage)
}
