/*
 * Wraps a downstream collector as a filtering stage; a null or non-Resume value returns without
 * emitting anything.
 */
package app.scanner.form

import ai.dorrorix.scanner.LifecycleEvent
import kotlinx.coroutines.flow.FlowCollector

/** Passes on only [LifecycleEvent.Resume] values. */
internal class ResumeEventFilter(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    if (value is LifecycleEvent.Resume) downstream.emit(value)
  }
}
