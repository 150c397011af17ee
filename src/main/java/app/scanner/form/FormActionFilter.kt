package app.scanner.form

import ai.dorrorix.scanner.FormAction
import kotlinx.coroutines.flow.FlowCollector

/** Keeps only [FormAction] values; drops anything else. */
internal class FormActionFilter(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    // Null and non-FormAction values are dropped, and matches pass on unchanged.
    if (value is FormAction) downstream.emit(value)
  }
}
