/*
 * Holds the garment form inputs; the form is enabled only when brand and size are non-blank, so
 * model is optional.
 */
package app.scanner.form

import ai.dorrorix.common.domain.GarmentGender

data class MeasurementFormData(
    val gender: GarmentGender = GarmentGender.values().first(),
    val brand: String = "",
    val model: String = "",
    val size: String = "",
) : FormData() {
    private val isComplete = brand.isNotBlank() && size.isNotBlank()

    override val isEnabled: Boolean get() = isComplete
}
