/*
 * Runs one measurement screen. It takes the measurement response as given or fetches it from the
 * API, publishes it as Content in the shared state flow, and then handles user actions until back
 * is pressed. Two sibling coroutines share one coroutineScope: one does the work, and the other
 * waits for the first SelectBack. Whichever finishes first cancels the other, so the scope ends
 * and the screen navigates back. A failed fetch cancels the whole scope instead, so the final back
 * navigation is skipped and the failure screen stays visible.
 */
package app.scanner.session

import ai.dorrorix.api.DorrorixApiException
import ai.dorrorix.scanner.MeasurementAction
import app.comparison.ComparisonData
import app.comparison.ComparisonSource
import app.failure.FailureInfo
import app.ralvovio.MeasurementMode
import app.ralvovio.SizeData
import app.util.joinUrl
import app.navigation.NavigationGraph
import app.navigation.StringRes as Res
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The target kind must match the actions used: compare expects DorrorixId and get-size expects
 * InquiryId.
 */
internal suspend fun MeasurementLogic(request: MeasurementRequest, target: ScanTarget, actions: Flow<MeasurementAction>, state: MutableStateFlow<MeasurementState?>, deps: NavigationGraph) {
    coroutineScope {
        val measurementJob = launch {
            
            val response = when (request) {
                is MeasurementRequest.Ready -> request.response  // Measurement is already available.
                is MeasurementRequest.Fetch -> {
                    // Only the Fetch path shows Loading; a Ready response goes straight to
                    // Content.
                    state.value = MeasurementState.Loading
                    try {
                        deps.api.getMeasurement(request.id)  // Fetch measurement from API.
                    } catch (ex: DorrorixApiException) {  // Request failed.
                        state.value = MeasurementState.Empty
                        // The failure is stored before navigating so the failure screen finds it
                        // when it opens.
                        val failure = FailureInfo(ex, false)
                        deps.navigator.navigateBack()
                        deps.screenData.failure.value = failure
                        deps.navigator.navigate("failure")
                        // Cancels the whole scope, both jobs with it, so the final navigateBack
                        // does not pop the failure screen; return is still needed because
                        // cancellation only stops the block at its next suspension.
                        this@coroutineScope.cancel()
                        return@launch
                    }
                }
            }
            
            // If the product has no group, checkNotNull throws IllegalStateException, which fails
            // the scope before any action is handled.
            val content = MeasurementState.Content(
                maskedImageUrl = listOf(deps.config.imageUrl, response.blobName).joinUrl(),
                previewUrl = response.previewUrl,
                width = response.dimensions.t2,
                height = response.dimensions.t5,
                type = checkNotNull(response.product.group).type,
                isSizeLoading = false
            )
            state.value = content
            
            // Actions are handled one at a time, so later actions wait while a get-size call is in
            // flight. The loop only ends when the flow completes or this job is cancelled.
            actions.collect { action ->
                when (action) {
                    MeasurementAction.SelectCompare -> {
                        deps.diagnostics.report("compare")
                        // The DorrorixId cast throws for any other target kind and fails the whole
                        // scope.
                        deps.screenData.comparison.value = ComparisonData(
                            source = ComparisonSource.MEASUREMENT,
                            dorrorixId = (target as ScanTarget.DorrorixId).value,
                            secondDorrorixId = response.dorrorixId,
                        )
                        deps.navigator.navigate("comparison")
                    }
                    MeasurementAction.SelectCopyUrl -> {
                        deps.messages.showToast(Res.measurement_url_copied)
                    }
                    MeasurementAction.SelectShare -> {
                        deps.diagnostics.report("share_measurement")
                        deps.share.share(response.previewUrl)
                    }
                    MeasurementAction.SelectGetSize -> {
                        deps.diagnostics.report("resolve_size_inquiry")
                        // This repeats the published content with only isSizeLoading switched on,
                        // so the screen keeps the measurement visible while the spinner shows.
                        state.value = MeasurementState.Content(  // Show loading indicator.
                            maskedImageUrl = content.maskedImageUrl,
                            previewUrl = content.previewUrl,
                            width = content.width,
                            height = content.height,
                            type = content.type,
                            isSizeLoading = true
                        )
                        // The cast runs before the try, so a wrong target kind fails the scope
                        // without reaching the finally below.
                        val inquiryId = (target as ScanTarget.InquiryId).value
                        val measurementId = response.id
                        try {
                            // Resolve inquiry.
                            val historicalMeasurementInquiryResponse = deps.api.resolveInquiry(
                                inquiryId = inquiryId,
                                measurementId = measurementId
                            )
                            // Show prediction screen.
                            deps.screenData.sizeData.value = SizeData(
                                source = MeasurementMode.HISTORICAL_MEASUREMENT,
                                predictedSize = historicalMeasurementInquiryResponse.predictedSize,
                                queryDorrorixId = response.dorrorixId,
                                bestFitDorrorixId = historicalMeasurementInquiryResponse.bestFitDorrorixId
                            )
                            deps.navigator.navigate("size_prediction")
                        } catch (ex: DorrorixApiException) {  // Request failed.
                            // Unlike a fetch failure, this does not cancel the scope, so action
                            // collection continues after the failure screen is shown.
                            deps.screenData.failure.value = FailureInfo(ex, false)
                            deps.navigator.navigate("failure")
                        } finally {
                            // This runs on success, failure and cancellation alike, so the loading
                            // flag is always cleared once the inquiry call ends.
                            state.value = content  // Hide loading indicator.
                        }
                    }
                    else -> Unit
                }
            }
        }
        // Cancel measurement job when back is pressed.
        val cancelJob = launch {
            // This completes normally on the first SelectBack and ignores all other actions.
            actions.filterIsInstance<MeasurementAction.SelectBack>().first()
        }
        // Cancelling a child with CancellationException does not fail the scope, so after back is
        // pressed coroutineScope returns normally.
        cancelJob.invokeOnCompletion { measurementJob.cancel() }
        // If collection ends on its own, the back waiter is cancelled too, so the scope cannot
        // hang.
        measurementJob.invokeOnCompletion { cancelJob.cancel() }
    }
    // This is reached whenever the scope completes without an exception, whether through back or
    // the end of the action flow.
    deps.navigator.navigateBack()  // Back is pressed.
}
