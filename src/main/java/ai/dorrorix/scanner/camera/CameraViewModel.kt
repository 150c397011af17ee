package ai.dorrorix.scanner.camera

import app.core2.BaseViewModel
import androidx.lifecycle.LifecycleObserver as LifecycleAware
import navigation.Action as NavigationAction
import kotlinx.coroutines.flow.StateFlow
import onboarding.OnboardingStep

/**
 * Navigation actions are the action type; lifecycle callbacks come through LifecycleAware.
 */
abstract class CameraViewModel : BaseViewModel<NavigationAction>(),
    LifecycleAware {
    abstract val state: StateFlow<app.camera2.ScanScreenState>
    abstract val step: StateFlow<OnboardingStep>
}
