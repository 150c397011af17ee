package app.scanner.form

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/** Passes values on only while [gate] is not set. */
internal class ScanGateFilter(
  private val downstream: FlowCollector<Any?>,
  private val gate: Ref.BooleanRef,
) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    // The gate is checked per value, so values arriving while it is set are dropped, not held.
    if (gate.element) return
    downstream.emit(value)
  }
}
