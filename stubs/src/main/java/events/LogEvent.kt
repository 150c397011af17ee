// Stand-in for ML Kit's telemetry event.
package events

import base.LogEventBuilder

class LogEvent(val builder: LogEventBuilder)
