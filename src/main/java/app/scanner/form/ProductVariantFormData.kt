/*
 * Holds a new variant's size and barcode, both of which must be non-blank to submit.
 */
package app.scanner.form

data class ProductVariantFormData(
    val size: String = "",
    val barcode: String = "",
) : FormData() {
    override val isEnabled = size.isNotBlank() && barcode.isNotBlank()
}
