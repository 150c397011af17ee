// Stand-ins for Beagle's set-up, under the names the app uses: createMediaPlayback starts the
// debug menu, with its behaviour (the loggers that feed it) and its appearance.
package media

import android.app.Application
import logging.DefaultLogger

class MediaBehavior(val loggerBehavior: LoggerBehavior = LoggerBehavior()) {
    class LoggerBehavior(val loggers: List<DefaultLogger> = emptyList())
}

class MediaAppearance

fun createMediaPlayback(
    application: Application,
    behavior: MediaBehavior = MediaBehavior(),
    appearance: MediaAppearance = MediaAppearance(),
): Boolean = true
