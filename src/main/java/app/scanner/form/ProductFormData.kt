/*
 * Holds the new-product form's values, which default to the first garment type and gender.
 */
package app.scanner.form

import ai.dorrorix.common.domain.GarmentGender
import ai.dorrorix.common.domain.GarmentType

data class ProductFormData(
    val type: GarmentType = GarmentType.values().first(),
    val gender: GarmentGender = GarmentGender.values().first(),
    val brand: String = "",
    val model: String = "",
    val style: String = "",
    val size: String = "",
    val barcode: String = "",
) : FormData() {
    /**
     * Brand, size and barcode must hold non-blank text; model and style may stay empty.
     */
    override val isEnabled = brand.isNotBlank() && size.isNotBlank() && barcode.isNotBlank()
}
