/*
 * Callable wrapper that starts onboarding with the view model's actions, step and analytics.
 */
package app.camera2

import ai.dorrorix.scanner.camera.CameraViewModelImpl
import onboarding.runOnboarding

class InitHelpReference(private val impl: CameraViewModelImpl) {
    suspend operator fun invoke() {
        runOnboarding(impl.actions, impl.step, impl.graph.analytics)
    }
}
