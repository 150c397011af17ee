package app.failure

import ai.dorrorix.api.DorrorixApiException
import ai.dorrorix.scanner.FailureAction
import androidx.lifecycle.viewModelScope
import app.core2.StatefulViewModel
import app.navigation.NavigationGraph
import java.io.IOException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import navigation.Action

/**
 * Shows the failure's kind: an API call that did not reach the server is a network failure, one
 * the server answered with an error is a processing failure, anything else is internal. Back
 * returns to the screen below; retake, offered only for a retryable failure, returns to the
 * camera.
 */
class FailureViewModel(
    private val failureInfo: FailureInfo,
    private val graph: NavigationGraph,
) : StatefulViewModel<FailureUiState, Action>() {

    override val state = MutableStateFlow(
        FailureUiState(
            type = when {
                failureInfo.error !is DorrorixApiException -> FailureType.INTERNAL
                failureInfo.error.cause is IOException -> FailureType.NETWORK
                else -> FailureType.PROCESSING
            },
            showRetake = failureInfo.retryable,
        )
    )

    init {
        viewModelScope.launch {
            actions.filterIsInstance<FailureAction>().collect { action ->
                when (action) {
                    FailureAction.SelectBack -> graph.navigator.navigateBack()
                    FailureAction.SelectRetake -> graph.navigator.navigateToStart()
                }
            }
        }
    }
}
