/*
 * On creation, runs the scan logic over the inherited actions inside a nested scope, which a back
 * action cancels to stop the work.
 */
package barcodescan

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import app.navigation.NavigationGraph

class BarcodeScanViewModelImpl(
  val graph: NavigationGraph
) : BarcodeScanViewModelBase() {

  init {
    viewModelScope.launch {
      coroutineScope {
        BarcodeScanLogicCoroutine(actions, graph)
          .run(this)
      }
    }
  }
}
