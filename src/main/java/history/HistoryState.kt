/*
 * Immutable snapshot of the history list, empty by default.
 */
package history

data class HistoryState(
    val items: List<HistoryItem> = emptyList(),
)
