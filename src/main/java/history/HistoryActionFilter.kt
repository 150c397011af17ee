/*
 * Forwards only HistoryAction values to the wrapped collector and silently drops every other
 * emitted value.
 */
package history

import ai.dorrorix.scanner.HistoryAction
import kotlinx.coroutines.flow.FlowCollector

class HistoryActionFilter(
    private val upstream: FlowCollector<HistoryAction>
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        if (value is HistoryAction) upstream.emit(value)
    }
}
