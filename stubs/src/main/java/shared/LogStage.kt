// Stand-in for ML Kit's telemetry event stages.
package shared

enum class LogStage { INPUT_IMAGE_CONSTRUCTION }
