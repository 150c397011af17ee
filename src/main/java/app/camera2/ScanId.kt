/*
 * Identifies a scan by one of three kinds of string ID.
 */
package app.camera2

sealed class ScanId {
    data class DorrorixId(val value: String) : ScanId()

    data class GroupId(val value: String) : ScanId()

    data class InquiryId(val value: String) : ScanId()
}
