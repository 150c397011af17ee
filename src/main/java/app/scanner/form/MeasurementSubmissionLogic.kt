/*
 * Submits a measurement form: it reuses an existing upload response or runs the supplied upload,
 * posts the measurement, saves a history entry, then routes by identifier type. An inquiry ID
 * resolves the inquiry and opens the size prediction screen with SizeData. Any other identifier
 * publishes the measurement as Ready and opens the measurement screen. The form state is replaced
 * at each stage so the dialog shows progress. A DorrorixApiException stores FailureInfo, opens the
 * failure screen and returns FAILURE.
 */
package app.scanner.form

import ai.dorrorix.api.DorrorixApiException
import ai.dorrorix.api.Measurement
import ai.dorrorix.api.UploadResponse
import ai.dorrorix.scanner.history.model.MeasurementEntry
import app.failure.FailureInfo
import app.navigation.NavigationGraph
import app.scanner.session.MeasurementRequest
import app.ralvovio.MeasurementMode
import app.ralvovio.SizeData
import app.util.joinUrl
import kotlinx.coroutines.flow.MutableStateFlow

internal suspend fun MeasurementSubmissionLogic(
    response: UploadResponse?,
    picture: Picture?,
    data: MeasurementFormData,
    input: DorrorixIdentifier,
    state: MutableStateFlow<FormState>,
    deps: NavigationGraph,
    uploadPicture: suspend () -> PictureUploadResult,
): SubmissionResult {
    deps.analytics.report("submit_form")

    val gender = data.gender
    val brand = data.brand
    val model = data.model
    val size = data.size

    return try {
        // A non-null response skips uploading; a Failure rethrows its error, which reaches the
        // catch below only if it is a DorrorixApiException.
        val (pictureId, pictureThumbnailId, pictureArMetadataId) = response ?: run {
            when (val r = uploadPicture()) {
                is PictureUploadResult.Success -> r.uploadResponse
                is PictureUploadResult.Failure -> throw r.error
            }
        }
        val imageUrl = joinUrl(listOf(deps.config.imageUrl, pictureId))
        // Each call builds a fresh FormState, so fields not passed here, such as isError and
        // barcodeSuggestions, reset to their defaults.
        fun updateGraph(dialogStatus: DialogStatus) {
            state.value = FormState(
                picture = picture,
                data = data,
                pictureStatus = PictureStatus.Uploaded(imageUrl),
                dialogStatus = dialogStatus,
            )
        }

        // Set before the network call so the dialog covers the whole submission wait.
        updateGraph(DialogStatus.UPLOADING_MEASUREMENTS)
        val uploadedMeasurement = deps.api
            .submitMeasurement(
                Measurement(
                    pictureId,
                    pictureThumbnailId,
                    pictureArMetadataId,
                    deps.endpoints.apiUrl,
                    brand,
                    model,
                    gender,
                    size,
                ),
            )

        // checkNotNull throws IllegalStateException when the product has no group, and only
        // DorrorixApiException is caught below.
        deps.history.save(
            MeasurementEntry(
                id = uploadedMeasurement.id,
                date = uploadedMeasurement.createdAt,
                type = checkNotNull(uploadedMeasurement.product.group).type,
                gender = gender,
                brand = brand,
                model = model,
                size = size,
            ),
        )

        when (input) {
            is DorrorixIdentifier.InquiryId -> {
                deps.analytics.report("resolve_size_inquiry")
                updateGraph(DialogStatus.INQUIRY_IN_PROGRESS)
                val resolved = deps.api
                    .resolveInquiry(input.value, uploadedMeasurement.id)

                // Resets to the start screen, then sets the shared value, then opens the route, so
                // the value is in place before the route opens.
                deps.navigator.navigateToStart()
                deps.sharedState.sizeData.value =
                    SizeData(
                        source = MeasurementMode.NEW_MEASUREMENT,
                        predictedSize = resolved.predictedSize,
                        queryDorrorixId = uploadedMeasurement.dorrorixId,
                        bestFitDorrorixId = resolved.bestFitDorrorixId,
                    )
                deps.navigator.navigate("size_prediction")
            }
            else -> {
                // Same order as the inquiry branch: back to start, publish the Ready measurement,
                // then navigate.
                deps.navigator.navigateToStart()
                deps.sharedState.measurement.value =
                    MeasurementRequest.Ready(
                        uploadedMeasurement,
                    )
                // Only a DorrorixId input passes an argument, and other inputs open the screen
                // without one.
                val arguments = when (input) {
                    is DorrorixIdentifier.DorrorixId ->
                        mapOf("dorrorixId" to input.value)
                    else -> emptyMap()
                }
                deps.navigator.navigate("measurement", arguments)
            }
        }
        SubmissionResult.SUCCESS
    } catch (e: DorrorixApiException) {
        // Stores the error for the failure screen before navigating there; other exception types
        // propagate to the caller.
        deps.sharedState.failure.value =
            FailureInfo(
                e,
                true,
            )
        deps.navigator.navigate("failure")
        SubmissionResult.FAILURE
    }
}
