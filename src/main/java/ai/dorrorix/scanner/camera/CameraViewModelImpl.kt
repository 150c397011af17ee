/*
 * Runs the camera scan flow: the first ON_CREATE starts CameraLogic in viewModelScope with the
 * scan input, actions, state and graph, plus permission and help callbacks bound to this view
 * model, and each ON_RESUME is sent through onAction as a Resume event.
 */
package ai.dorrorix.scanner.camera

import ai.dorrorix.scanner.LifecycleEvent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.viewModelScope
import app.camera2.CameraLogic
import app.camera2.InitHelpReference
import app.camera2.InitPermissionsReference
import app.camera2.ScanRef
import app.camera2.ScanScreenState
import app.navigation.NavigationGraph
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import onboarding.OnboardingStep

class CameraViewModelImpl(private val input: ScanRef, internal val graph: NavigationGraph) :
    CameraViewModel() {

    private var scanJob: Job? = null

    override fun onCleared() {
        scanJob?.cancel()
    }

    override val state = MutableStateFlow<ScanScreenState>(ScanScreenState.Idle)
    override val step = MutableStateFlow(OnboardingStep.INTRO)

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // The elvis keeps an existing job, so a repeated ON_CREATE never starts a second
        // CameraLogic.
        scanJob = scanJob ?: viewModelScope.launch {
            CameraLogic(input, actions, state, graph, InitPermissionsReference(this@CameraViewModelImpl)::invoke, InitHelpReference(this@CameraViewModelImpl)::invoke)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        onAction(LifecycleEvent.Resume)
    }
}
