package app.failure

import androidx.compose.runtime.Composable

/**
 * Shared composable lambdas used by the failure screens.
 */
object ComposableSingletons {
    // Empty content, used as the top bar title
    val emptyContent: @Composable () -> Unit = {}

    // Default content for internal failures
    val internalFailure: @Composable () -> Unit = {
        FailureScaffold(FailureType.INTERNAL, false)
    }

    // Default content for processing failures with the retake option
    val processingFailure: @Composable () -> Unit = {
        FailureScaffold(FailureType.PROCESSING, true)
    }

    // Default content for network failures
    val networkFailure: @Composable () -> Unit = {
        FailureScaffold(FailureType.NETWORK, false)
    }
}
