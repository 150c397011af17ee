/*
 * Runs the comparison screen once: it publishes a compare page built from the config url and the
 * ids, then suspends until a comparison action arrives and navigates back. The page state is set
 * before waiting, so the screen shows while the function is suspended. After one action the
 * function returns, so later actions go unhandled.
 */
package app.comparison

import ai.dorrorix.scanner.ComparisonAction
import navigation.Action as NavigationAction
import app.navigation.NavigationGraph
import app.util.joinUrl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first

suspend fun comparisonLogic(
    data: ComparisonData,
    actions: Flow<NavigationAction>,
    state: MutableStateFlow<ComparisonViewState>,
    graph: NavigationGraph,
) {
    // The second id is left out of the url when there is none
    val url = joinUrl(listOfNotNull(graph.config.compareUrl, data.dorrorixId, data.secondDorrorixId))
    state.value = ComparisonViewState.ComparePage(
        url = url,
        isCompareButtonVisible = data.secondDorrorixId == null,
        upIconType = when (data.source) {
            ComparisonSource.CAMERA -> {
                UpIconType.CLOSE
            }
            else -> {
                UpIconType.BACK
            }
        },
    )
    // Other navigation actions are filtered out, and first() takes the earliest comparison action
    // and then stops collecting.
    when (actions.filterIsInstance<ComparisonAction>().first()) {
        is ComparisonAction.SelectClose,
        ComparisonAction.SelectBack -> {
            when (data.source) {
                ComparisonSource.CAMERA -> {
                    // From the camera, the camera's dorrorixId is cleared before going back to it, in
                    // that order.
                    graph.navigator.putArgument("dorrorixId", null)
                    graph.navigator.navigateBack()
                }
                else -> {
                    graph.navigator.navigateBack()
                }
            }
        }
        // Compare goes back the same way as back does, but it never clears the camera argument.
        ComparisonAction.SelectCompare -> {
            graph.navigator.navigateBack()
        }
        else -> {
        }
    }
}
