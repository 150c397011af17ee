// Stand-in for ML Kit's telemetry image details.
package shared

import logging.ImageInfoBuilder

class ImageInfo(val details: ImageInfoBuilder) {
    override fun toString() = with(details) {
        "$imageFormat/$imageSource ${width}x$height $byteSize B rot $rotationDegrees in $durationMs ms"
    }
}
