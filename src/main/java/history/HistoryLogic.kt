/*
 * Drives the history screen by loading every stored measurement newest first into state, then
 * handling view actions until back is selected. Actions pass through HistoryActionFilter, so only
 * history actions reach the handler. Selecting an entry stores a fetch request in shared state and
 * navigates to the measurement screen with the filter as parameters. Swiping rebuilds the matching
 * item and republishes the list. When the collecting job ends, navigation goes back.
 */
package history

import ai.dorrorix.scanner.HistoryAction
import navigation.Action as ViewAction
import app.navigation.NavigationGraph
import app.scanner.session.MeasurementRequest
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

suspend fun historyLogic(
    filter: HistoryFilter,
    actions: Flow<ViewAction>,
    state: MutableStateFlow<HistoryState>,
    deps: NavigationGraph
) {
    // Kept as a var because the swipe handler reassigns it, so each swipe builds on earlier marks.
    var items = deps.measurements.all().sortedByDescending { it.date }.map { HistoryItem(it) }
    state.value = HistoryState(items)

    coroutineScope {
        launch {
            // only history actions are passed on to the collector
            actions.collect(HistoryActionFilter(object : FlowCollector<HistoryAction> {
                override suspend fun emit(value: HistoryAction) {
                    when (value) {
                        is HistoryAction.SelectMeasurementEntry -> {
                            // The measurement to fetch is set before navigating.
                            deps.state.measurement.value = MeasurementRequest.Fetch(value.entry.id)

                            // For AccountId("a1") this yields {dorrorixId=a1}, while
                            // AllMeasurements sends no parameters.
                            val params = when (filter) {
                                HistoryFilter.AllMeasurements -> emptyMap()
                                is HistoryFilter.AccountId -> mapOf("dorrorixId" to filter.value)
                                is HistoryFilter.InquiryId -> mapOf(
                                    "inquiryId" to filter.value
                                )
                            }

                            deps.navigator.navigate(
                                "measurement",
                                params
                            )
                        }

                        is HistoryAction.SwipeToDeleteMeasurementEntry -> {
                            deps.measurements.delete(value.entry)

                            // The entry stays in the list, and only items equal to the deleted
                            // entry are rebuilt with true as the second argument.
                            items = items.map {
                                if (it.entry == value.entry) {
                                    HistoryItem(it.entry, true)
                                } else it
                            }

                            state.value = HistoryState(items)
                        }

                        // Cancelling only this child lets coroutineScope return normally and reach
                        // navigateBack. The actions flow completing has the same effect.
                        HistoryAction.SelectBack -> this@launch.cancel()
                    }
                }
            }))
        }
    }

    deps.navigator.navigateBack()
}
