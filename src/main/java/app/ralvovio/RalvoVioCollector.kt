/*
 * Turns this screen's actions into navigation. collect narrows the shared action flow to
 * RalvoVioAction values and passes each one to a private collector. Back navigates back and Done
 * detaches the navigator, and both then cancel the scope the collector was given. Why stores both
 * Dorrorix ids as comparison data, then opens the comparison route.
 */
package app.ralvovio

import ai.dorrorix.scanner.RalvoVioAction
import app.comparison.ComparisonData
import app.comparison.ComparisonSource
import app.navigation.NavigationGraph
import navigation.Action as ScreenAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterIsInstance

class RalvoVioCollector(
    private val scope: CoroutineScope,
    private val actionFlow: Flow<ScreenAction>,
    private val graph: NavigationGraph,
    private val bestFitDorrorixId: String,
    private val queryDorrorixId: String,
) {
    private class ActionHandler(
        private val graph: NavigationGraph,
        private val scope: CoroutineScope,
        private val bestFitDorrorixId: String,
        private val queryDorrorixId: String,
    ) : FlowCollector<RalvoVioAction> {
        override suspend fun emit(value: RalvoVioAction) {
            // Any action other than SelectBack, SelectWhy or SelectDone passes through with no
            // effect.
            if (value == RalvoVioAction.SelectBack) {
                graph.navigator.navigateBack()
                scope.cancel()
            } else if(value == RalvoVioAction.SelectWhy) {
                // The comparison data is set before navigating, so it is already in place when the
                // comparison route opens.
                graph.state.comparison.value = ComparisonData(ComparisonSource.SIZE_PREDICTION, bestFitDorrorixId, queryDorrorixId)
                graph.navigator.navigate("comparison")
            } else if(value == RalvoVioAction.SelectDone) {
                graph.navigator.detach()
                scope.cancel()
            }
        }
    }

    suspend fun collect() {
        actionFlow.filterIsInstance<RalvoVioAction>()
            .collect(actionHandler())
    }

    private fun actionHandler(): FlowCollector<RalvoVioAction> = ActionHandler(graph, scope, bestFitDorrorixId, queryDorrorixId)
}
