package app.scanner.session

/**
 * Compare needs DorrorixId and get-size needs InquiryId; other kinds fail the cast.
 */
sealed class ScanTarget {
    
    object NoTarget : ScanTarget()
    
    data class DorrorixId(val value: String) : ScanTarget()
    
    data class InquiryId(val value: String) : ScanTarget()
    
}
