/*
 * Callable wrapper that runs the permissions logic on the view model's graph, suspending until it
 * returns.
 */
package app.camera2

import ai.dorrorix.scanner.camera.CameraViewModelImpl
import permissions.runPermissionsLogic

class InitPermissionsReference(private val impl: CameraViewModelImpl) {
    suspend operator fun invoke() {
        runPermissionsLogic(impl.graph)
    }
}
