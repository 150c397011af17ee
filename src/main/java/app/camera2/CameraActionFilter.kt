package app.camera2

import ai.dorrorix.scanner.CameraAction
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes only CameraAction values to upstream, and every other value is dropped.
 */
class CameraActionFilter(private val upstream: FlowCollector<Any>) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (value is CameraAction) upstream.emit(value)
    }
}
