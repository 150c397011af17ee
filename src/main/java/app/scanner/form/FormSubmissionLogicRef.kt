/*
 * Routes a form submission to the submit routine for the form data's type, using the view model's
 * picture, state and navigation graph. Measurement forms also get the view model's input
 * identifier. The optional upload response is passed through unchanged, and
 * MeasurementSubmissionLogic uploads the picture itself only when that response is null.
 */
package app.scanner.form

import ai.dorrorix.api.UploadResponse
import ai.dorrorix.scanner.form.FormViewModelImpl

/**
 * Implements a suspend function type, so callers invoke an instance directly with the response and
 * form data.
 */
internal class FormSubmissionLogicRef(
    private val impl: FormViewModelImpl,
) : suspend (UploadResponse?, FormData) -> SubmissionResult {
    override suspend fun invoke(response: UploadResponse?, data: FormData): SubmissionResult {
        // Dispatches on the form type, and each branch gets its own upload callback.
        return when (data) {
            is MeasurementFormData -> MeasurementSubmissionLogic(
                response,
                impl.picture,
                data,
                impl.input,
                impl.state,
                impl.graph,
                PictureUploadLogicRefB(impl),
            )
            is ProductFormData ->
                submitProductForm(
                    response,
                    impl.picture,
                    data,
                    impl.state,
                    impl.graph,
                    PictureUploadLogicRefC(impl),
                )
            is ProductVariantFormData -> {
                // This cast throws unless the input is a GroupId, so variant forms require a group
                // input.
                val groupId = (impl.input as DorrorixIdentifier.GroupId).value
                // Variant forms additionally receive the group id extracted above.
                submitProductVariantForm(
                    response,
                    impl.picture,
                    groupId,
                    data,
                    impl.state,
                    impl.graph,
                    PictureUploadLogicRefD(impl),
                )
            }
        }
    }
}
