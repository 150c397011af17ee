package app.camera2

import ai.dorrorix.scanner.LifecycleEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes only LifecycleEvent.Resume to downstream, and every other value is dropped.
 */
class ResumeEventFilter(private val downstream: FlowCollector<Any>) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (value is LifecycleEvent.Resume) downstream.emit(value)
    }
}
