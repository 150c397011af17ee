/*
 * Scope for history: everything, or one account id or inquiry id.
 */
package history

sealed class HistoryFilter {
    object AllMeasurements: HistoryFilter()

    data class AccountId(val value: String): HistoryFilter()
    data class InquiryId(val value:String): HistoryFilter()
}
