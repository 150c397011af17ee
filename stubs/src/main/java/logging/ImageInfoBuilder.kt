// Stand-in for ML Kit's telemetry image-details builder.
package logging

import shared.ImageFormatType
import shared.ImageSourceType

class ImageInfoBuilder {
    var imageFormat: ImageFormatType? = null
    var imageSource: ImageSourceType? = null
    var byteSize = 0
    var height = 0
    var width = 0
    var durationMs = 0L
    var rotationDegrees = 0
}
