/*
 * Drives the scan form from the first state to submission. formLogic writes the initial state and
 * starts the picture upload in the background. It then runs three collectors side by side in one
 * coroutine scope: barcode suggestions, barcode results read on resume, and form actions. All of
 * them write through state.update, so changes to different fields are not lost. A shared
 * submitting flag is handed to ScanGateFilter and stays set while a submission runs.
 */
package app.scanner.form

import ai.dorrorix.api.DorrorixApiException
import ai.dorrorix.api.UploadResponse
import ai.dorrorix.scanner.FormAction
import app.navigation.NavigationGraph
import app.picture.CapturedPicture
import app.util.joinUrl
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import model.UserRole
import navigation.Action

typealias Picture = CapturedPicture
typealias DialogStatus = FormStatus

/**
 * Builds the uploaded picture's address from the image base URL and the blob name.
 */
internal fun List<String>.join(): String = joinUrl(this)

/**
 * The form screen's logic. The form data fits the case: a variant of the input's group, a new
 * product for a retailer, otherwise a measurement. The picture upload starts at once; a submit
 * waits for it and hands its response (null if it failed, so the submission uploads again) to
 * [submissionLogic]. Form actions are ignored while a submission runs.
 */
internal suspend fun formLogic(
    picture: Picture,
    input: DorrorixIdentifier,
    actions: Flow<Action>,
    state: MutableStateFlow<FormState>,
    graph: NavigationGraph,
    barcodeQueries: ProductLookup,
    uploadPictureLogic: suspend () -> PictureUploadResult,
    submissionLogic: suspend (UploadResponse?, FormData) -> SubmissionResult,
): Unit = coroutineScope {
    // The group id check comes first, so a group id gives variant data even for a retailer.
    val data = when {
        input is DorrorixIdentifier.GroupId -> ProductVariantFormData()
        // A null user, or any role other than retailer, gets measurement data.
        graph.api.getUser()?.type == UserRole.RETAILER -> ProductFormData()
        else -> MeasurementFormData()
    }
    // This is written before the upload and collectors start, so their updates copy onto it.
    state.value = FormState(picture = picture, data = data, pictureStatus = PictureStatus.Empty)

    // async keeps the result, so a submit can await it even after the upload has finished.
    val upload = async {
        // also returns the result unchanged for await while its status is posted to the form.
        uploadPictureLogic().also { result ->
            val status = when (result) {
                is PictureUploadResult.Success ->
                    PictureStatus.Uploaded(listOf(graph.config.imageUrl, result.uploadResponse.blobName).join())
                is PictureUploadResult.Failure -> PictureStatus.UploadFailed(requiresRetake = false)
            }
            state.update { it.copy(pictureStatus = status) }
        }
    }

    // Only the form data changes; suggestions, dialog and picture status are kept.
    fun edit(change: (FormData) -> FormData) = state.update { it.copy(data = change(it.data)) }
    // Measurement data has no barcode case here, so it is returned unchanged.
    fun FormData.withBarcode(barcode: String): FormData = when (this) {
        is ProductFormData -> copy(barcode = barcode)
        is ProductVariantFormData -> copy(barcode = barcode)
        else -> this
    }
    // This is null for measurement data, so suggestions never match the query and are dropped
    // below.
    fun FormData.barcode(): String? = (this as? ProductFormData)?.barcode ?: (this as? ProductVariantFormData)?.barcode

    // Answers for a query the field no longer holds (a suggestion was picked or a scan came back)
    // are dropped.
    launch {
        // A blank query clears the suggestions without calling the API.
        barcodeQueries.observeBarcode().collect { query ->
            val suggestions = if (query.isBlank()) emptyList() else try {
                graph.api.getBarcodes(query)
            } catch (e: DorrorixApiException) {
                // A failed lookup shows no suggestions and opens no failure screen.
                emptyList()
            }
            state.update { if (it.data.barcode() == query) it.copy(barcodeSuggestions = suggestions) else it }
        }
    }

    // The barcode scanner leaves its result for this screen, read when the form shows again.
    launch {
        actions.collect(ResumeEventFilter(FlowCollector {
            // Returns early when no barcode was left, so resumes without a scan change nothing.
            val barcode = graph.navigator.getArgument("barcode") ?: return@FlowCollector
            // The argument is removed once read, so a later resume does not apply the same barcode
            // again.
            graph.navigator.removeArgument("barcode")
            state.update { it.copy(data = it.data.withBarcode(barcode), barcodeSuggestions = emptyList()) }
        }))
    }

    // A mutable box, so the submit coroutine and ScanGateFilter share one flag.
    val submitting = Ref.BooleanRef()
    actions.collect(FormActionFilter(ScanGateFilter(FlowCollector { value ->
        when (val action = value as FormAction) {
            // Back and retake both only navigate back; the form state is not cleared here.
            FormAction.SelectBack, FormAction.SelectRetake -> graph.navigator.navigateBack()
            is FormAction.SelectType -> edit { if (it is ProductFormData) it.copy(type = action.type) else it }
            is FormAction.SelectGender -> edit {
                // Variant data is returned unchanged; brand and model below skip it the same way.
                when (it) {
                    is MeasurementFormData -> it.copy(gender = action.gender)
                    is ProductFormData -> it.copy(gender = action.gender)
                    else -> it
                }
            }
            is FormAction.EnterBrand -> edit {
                when (it) {
                    is MeasurementFormData -> it.copy(brand = action.value)
                    is ProductFormData -> it.copy(brand = action.value)
                    else -> it
                }
            }
            is FormAction.EnterModel -> edit {
                when (it) {
                    is MeasurementFormData -> it.copy(model = action.value)
                    is ProductFormData -> it.copy(model = action.value)
                    else -> it
                }
            }
            is FormAction.EnterStyle -> edit { if (it is ProductFormData) it.copy(style = action.value) else it }
            is FormAction.EnterSize -> edit {
                // Size is the one field every data kind takes; the when has no else, so it only
                // compiles while these three classes are all FormData's subclasses.
                when (it) {
                    is MeasurementFormData -> it.copy(size = action.value)
                    is ProductFormData -> it.copy(size = action.value)
                    is ProductVariantFormData -> it.copy(size = action.value)
                }
            }
            is FormAction.EnterBarcode -> {
                // The field updates at once, and suggestions arrive later through the collector
                // above, but only while the field still holds this value.
                edit { it.withBarcode(action.value) }
                barcodeQueries.submitBarcode(action.value)
            }
            is FormAction.SelectBarcode ->
                state.update { it.copy(data = it.data.withBarcode(action.value), barcodeSuggestions = emptyList()) }
            FormAction.DismissBarcodeSuggestions -> state.update { it.copy(barcodeSuggestions = emptyList()) }
            // The scanner's result comes back through the navigator argument read on resume.
            FormAction.SelectScanBarcode -> graph.navigator.navigate("barcode_scan")
            // isEnabled decides whether the form can be sent; when it is false, the form only sets
            // isError and sends nothing.
            FormAction.SelectSubmit -> if (!state.value.data.isEnabled) {
                state.update { it.copy(isError = true) }
            } else {
                // Set before launch, so an action that arrives before the coroutine starts already
                // sees the flag.
                submitting.element = true
                // launch keeps the action collector free while the submission waits for the
                // upload.
                launch {
                    // The uploading dialog shows only while the upload still runs; a finished
                    // upload goes straight to submission.
                    if (upload.isActive) state.update { it.copy(dialogStatus = FormStatus.UPLOADING_PICTURE) }
                    val response = (upload.await() as? PictureUploadResult.Success)?.uploadResponse
                    // After a success, dialogStatus is left untouched here; only a failure hides
                    // the dialog.
                    if (submissionLogic(response, state.value.data) == SubmissionResult.FAILURE) {
                        state.update { it.copy(dialogStatus = FormStatus.HIDDEN) }
                    }
                    // Cleared after success or failure, so form actions are accepted again.
                    submitting.element = false
                }
            }
        }
    }, submitting)))
}
