/*
 * Screen state: the size text to show and whether Done is visible.
 */
package app.ralvovio

data class RalvoVioState(
    val size: String = "",
    val isDoneButtonVisible: Boolean = true
)
