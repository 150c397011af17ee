package app.failure

/** An error to show on the failure screen, and whether the user may retake the picture. */
data class FailureInfo(val error: Throwable, val retryable: Boolean)
