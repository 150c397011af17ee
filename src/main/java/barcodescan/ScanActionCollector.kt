/*
 * Handles scan actions: a detected barcode is stored as the "barcode" navigation argument before
 * navigating back, and a back action navigates back and then cancels the collecting scope.
 */
package barcodescan

import ai.dorrorix.scanner.BarcodeScanAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import app.navigation.NavigationGraph

class ScanActionCollector(
  private val graph: NavigationGraph,
  private val scope: CoroutineScope
) : FlowCollector<BarcodeScanAction> {

  override suspend fun emit(value: BarcodeScanAction) {
    when (value) {
      is BarcodeScanAction.DetectBarcode -> {
        val image = value.image

        graph.detector
          .detectBarcode(image)
          ?.let {
            graph.navigator.putArgument("barcode", it)
            graph.navigator.navigateBack()
          }

        // The image is closed whether or not a barcode was found.
        image.close()
      }
      BarcodeScanAction.SelectBack -> {
        graph.navigator.navigateBack()

        scope.cancel()
      }
    }
  }
}
