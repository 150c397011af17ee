// Stand-in for ML Kit's telemetry image-format values.
package shared

enum class ImageFormatType { BITMAP }
