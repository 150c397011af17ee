// Stand-in for ML Kit's telemetry event builder (eventType: the ML Kit event kind).
package base

import shared.ImageInfo

class LogEventBuilder(val eventType: Int) {
    var imageInfo: ImageInfo? = null
}
