package ai.dorrorix.scanner.camera

import app.core2.BaseViewModel
import androidx.lifecycle.LifecycleObserver
import navigation.Action as NavigationAction
import kotlinx.coroutines.flow.StateFlow
import onboarding.OnboardingStep

/**
 * Navigation actions are the action type; lifecycle callbacks come through LifecycleObserver.
 */
abstract class CameraViewModel : BaseViewModel<NavigationAction>(),
    LifecycleObserver {
    abstract val state: StateFlow<app.camera2.ScanScreenState>
    abstract val step: StateFlow<OnboardingStep>
}
