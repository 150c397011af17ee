package app.util

import ai.dorrorix.common.domain.GarmentGender
import ai.dorrorix.common.domain.GarmentType
import app.scanner.form.ProductFormData
import app.scanner.form.ProductVariantFormData

/**
 * Copies of the form data for Java callers: each set mask bit (bit n for the n-th field) keeps
 * that field's current value instead of the one passed.
 */
object FormDataCopies {
    @JvmStatic
    fun `copy$default`(
        data: ProductFormData,
        type: GarmentType?,
        gender: GarmentGender?,
        brand: String?,
        model: String?,
        style: String?,
        size: String?,
        barcode: String?,
        mask: Int,
    ): ProductFormData = data.copy(
        type = if (mask and 1 != 0) data.type else type!!,
        gender = if (mask and 2 != 0) data.gender else gender!!,
        brand = if (mask and 4 != 0) data.brand else brand!!,
        model = if (mask and 8 != 0) data.model else model!!,
        style = if (mask and 16 != 0) data.style else style!!,
        size = if (mask and 32 != 0) data.size else size!!,
        barcode = if (mask and 64 != 0) data.barcode else barcode!!,
    )

    @JvmStatic
    fun `copy$default`(data: ProductVariantFormData, size: String?, barcode: String?, mask: Int): ProductVariantFormData =
        data.copy(
            size = if (mask and 1 != 0) data.size else size!!,
            barcode = if (mask and 2 != 0) data.barcode else barcode!!,
        )
}
