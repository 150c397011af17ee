/*
 * Passes only barcode scan actions from the stream to the handler, and gives it the scope so that
 * a back action ends the collection.
 */
package barcodescan

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import navigation.Action
import app.navigation.NavigationGraph

class BarcodeScanLogicCoroutine(
  private val actions: Flow<Action>,
  private val graph: NavigationGraph
) {

  suspend fun run(scope: CoroutineScope) {

    actions
      .collect(FilterIsInstanceCollector(ScanActionCollector(graph, scope)))
  }
}
