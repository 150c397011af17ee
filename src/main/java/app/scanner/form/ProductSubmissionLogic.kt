/*
 * Drives the new-product submission. Before each remote call it publishes a FormState with the
 * matching DialogStatus, so the dialog tracks progress. The uploaded picture's status stays the
 * same across those states.
 */
package app.scanner.form

import ai.dorrorix.api.DorrorixApiException
import ai.dorrorix.api.Product
import ai.dorrorix.api.ProductGroup
import ai.dorrorix.api.ProductMeasurement
import ai.dorrorix.api.UploadResponse
import app.failure.FailureInfo
import app.navigation.NavigationGraph
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Creates a product group, then a product, then its measurement, in that order, because each call
 * needs the id returned by the one before. Any DorrorixApiException, including an upload failure,
 * sends the user to the failure screen and returns FAILURE.
 */
internal suspend fun submitProductForm(
    providedUpload: UploadResponse?,
    currentPicture: Picture,
    currentForm: ProductFormData,
    formState: MutableStateFlow<FormState>,
    deps: NavigationGraph,
    uploadPicture: suspend () -> PictureUploadResult,
): SubmissionResult {
    // Only DorrorixApiException is caught; any other exception type propagates to the caller.
    return try {
        // Reuse an earlier upload if there is one, otherwise upload the picture now.
        val uploadResponse = providedUpload
            ?: when (val result = uploadPicture()) {
                is PictureUploadResult.Success -> result.uploadResponse
                is PictureUploadResult.Failure -> throw result.error
            }
        // Destructuring takes UploadResponse's first two components in order. The stored model id
        // feeds the path and the measurement, and the image name feeds only the measurement.
        val (modelStorageId, imageStorageName) = uploadResponse
        // The path is built from the configured image base and the model storage id. It is used
        // only for the Uploaded status shown in the form.
        val measurementPath = listOf(deps.config.imageUrl, modelStorageId).join()
        val uploaded = PictureStatus.Uploaded(measurementPath)
        // The third argument (false) and the empty list are the same in all three states; only the
        // dialog status changes between steps.
        formState.value = FormState(
            currentPicture,
            currentForm,
            false,
            uploaded,
            emptyList(),
            DialogStatus.CREATING_PRODUCT_GROUP,
        )
        val groupResponse = deps.api.submitProductGroup(
            ProductGroup(
                currentForm.brand,
                currentForm.model,
                currentForm.type,
                currentForm.style,
                currentForm.gender,
            ),
        )
        // Only the group id is taken from the response. It becomes the product's parent and, on
        // success, the navigation argument.
        val (groupId) = groupResponse
        formState.value = FormState(
            currentPicture,
            currentForm,
            false,
            uploaded,
            emptyList(),
            DialogStatus.CREATING_PRODUCT,
        )
        val productResponse = deps.api.submitProduct(
            Product(
                groupId,
                currentForm.size,
                currentForm.barcode,
            ),
        )
        val (productId) = productResponse
        formState.value = FormState(
            currentPicture,
            currentForm,
            false,
            uploaded,
            emptyList(),
            DialogStatus.UPLOADING_MEASUREMENTS,
        )
        deps.api.submitProductMeasurement(
            ProductMeasurement(
                productId,
                modelStorageId,
                imageStorageName,
            ),
        )
        deps.navigator.navigateToStart()
        // The product screen is opened with the group id, not the new product's id.
        deps.navigator.navigate("product", mapOf("groupId" to groupId))
        SubmissionResult.SUCCESS
    } catch (ex: DorrorixApiException) {
        // Every API error here is marked retryable, including an upload failure. Earlier
        // successful calls, such as an already created group, are not undone. The failure is
        // stored before navigating to the failure screen.
        deps.state.failure.value = FailureInfo(ex, retryable = true)
        deps.navigator.navigate("failure")
        SubmissionResult.FAILURE
    }
}
