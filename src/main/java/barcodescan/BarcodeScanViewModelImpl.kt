package barcodescan

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import app.navigation.NavigationGraph as NavGraph

class BarcodeScanViewModelImpl(
  val graph: NavGraph
) : BarcodeScanViewModelBase() {

  init {
    viewModelScope.launch {
      // Back cancels this inner scope, ending this job but not viewModelScope.
      coroutineScope {
        BarcodeScanLogicCoroutine(actions, graph)
          .run(this)
      }
    }
  }
}
