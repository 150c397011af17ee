// Stand-in for ML Kit's telemetry image-source values.
package shared

enum class ImageSourceType { BITMAP }
