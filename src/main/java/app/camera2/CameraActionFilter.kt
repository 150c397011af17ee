package app.camera2

import ai.dorrorix.scanner.CameraAction
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes only CameraAction values to downstream, and every other value is dropped.
 */
class CameraActionFilter(private val downstream: FlowCollector<Any>) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (value is CameraAction) downstream.emit(value)
    }
}
