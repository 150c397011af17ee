package app.failure

/** The failure screen's content: the error's kind (none before it is known) and the retake button. */
data class FailureUiState(
    val type: FailureType? = null,
    val showRetake: Boolean = false,
)
