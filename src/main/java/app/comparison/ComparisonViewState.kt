/*
 * Screen states: Hidden until comparisonLogic publishes a ComparePage with its url, button
 * visibility and up icon.
 */
package app.comparison

sealed class ComparisonViewState {

    data class ComparePage(
        val url: String,
        val isCompareButtonVisible: Boolean,
        val upIconType: UpIconType,
    ) : ComparisonViewState()

    object Hidden : ComparisonViewState()
}
