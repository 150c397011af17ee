/*
 * Passes values that are BarcodeScanAction on to the downstream collector and silently drops every
 * other value.
 */
package barcodescan

import ai.dorrorix.scanner.BarcodeScanAction
import kotlinx.coroutines.flow.FlowCollector

class FilterIsInstanceCollector(
  private val downstream: FlowCollector<BarcodeScanAction>
) : FlowCollector<Any?> {

  override suspend fun emit(value: Any?) {
    if (value is BarcodeScanAction)
      downstream.emit(value)
  }
}
