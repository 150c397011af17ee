// Stand-in for ML Kit's telemetry logger registry (Firelog/Clearcut); nothing leaves the device.
package shared

import base.LazyInstanceMap

object VisionLoggers {
    /** Libraries whose Clearcut logging is on: none. */
    val enabledLibraries: Set<String> = emptySet()
    var loggers: LazyInstanceMap? = null
}
