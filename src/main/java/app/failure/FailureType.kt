package app.failure

/** The kind of error the failure screen names. */
enum class FailureType {
    INTERNAL,
    PROCESSING,
    NETWORK,
}
