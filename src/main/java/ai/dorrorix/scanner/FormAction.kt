/*
 * Garment form actions: type and gender selections, free-text entries for brand, model, style,
 * size and barcode, plus barcode scanning and suggestion handling.
 */
package ai.dorrorix.scanner

import ai.dorrorix.common.domain.GarmentGender
import ai.dorrorix.common.domain.GarmentType
import navigation.Action

sealed class FormAction : Action() {
    object SelectBack : FormAction()

    object SelectRetake : FormAction()

    data class SelectType(val type: GarmentType) : FormAction()

    data class SelectGender(val gender: GarmentGender) : FormAction()

    data class EnterBrand(val value: String) : FormAction()

    data class EnterModel(val value: String) : FormAction()

    data class EnterStyle(val value: String) : FormAction()

    data class EnterSize(val value: String) : FormAction()

    data class EnterBarcode(val value: String) : FormAction()

    object SelectScanBarcode : FormAction()

    /**
     * Unlike EnterBarcode, this carries a picked value rather than typed text; both hold raw
     * strings with no validation here.
     */
    data class SelectBarcode(val value: String) : FormAction()

    object SelectSubmit : FormAction()

    object DismissBarcodeSuggestions : FormAction()
}
