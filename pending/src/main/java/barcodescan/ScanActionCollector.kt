package barcodescan

import ai.dorrorix.scanner.BarcodeScanAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import navigation.NavGraph

class ScanActionCollector(
  private val graph: NavGraph,
  private val scope: CoroutineScope
) : FlowCollector<BarcodeScanAction> {

  override suspend fun emit(value: BarcodeScanAction) {
    when (value) {
      is BarcodeScanAction.DetectBarcode -> {
        val image = value.image

        graph.detector
          .detect(image)
          ?.let {
            graph.navigator.setResult("barcode", it)
            graph.navigator.back()
          }

        // The image is closed whether or not a barcode was detected.
        image.close()
      }
      BarcodeScanAction.SelectBack -> {
        graph.navigator.back()

        // Cancelling the given scope stops the collection that delivers these actions.
        scope.cancel()
      }
    }
  }
}
