package app.camera2

/**
 * NoRef means no reference, and DorrorixIds may hold only one value.
 */
sealed class ScanRef {
    data class InquiryId(val value: String) : ScanRef()

    data class DorrorixIds(val value: String, val secondValue: String?) : ScanRef()

    object NoRef : ScanRef()
}
