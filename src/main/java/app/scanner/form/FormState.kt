package app.scanner.form

/**
 * UI state for the form screen.
 */
data class FormState(
    val picture: Picture? = null,
    val data: FormData = MeasurementFormData(),
    val isError: Boolean = false,
    val pictureStatus: PictureStatus = PictureStatus.Idle,
    val barcodeSuggestions: List<String> = emptyList(),
    val dialogStatus: DialogStatus = DialogStatus.HIDDEN,
)
