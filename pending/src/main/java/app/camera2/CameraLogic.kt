package app.camera2

import ai.dorrorix.scanner.CameraAction
import ai.dorrorix.scanner.LifecycleEvent
import app.comparison.ComparisonData
import app.comparison.ComparisonSource
import app.failure.FailureInfo
import app.navigation.CameraDeps
import app.navigation.ScreenEvent
import app.navigation.StringRes
import app.user.UserType
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Взаимодействие экрана со сканером.
 */
suspend fun CameraLogic(
    scanRef: ScanRef?,
    actions: Flow<ScreenEvent>,
    state: MutableStateFlow<ScanScreenState>,
    deps: CameraDeps,
    onInstallRequested: suspend () -> Unit,
    onCameraReady: suspend () -> Unit,
) {
    // A pair of IDs opens the comparison first; scanning setup continues only after the next
    // Resume, when the user returns to this screen.
    if (scanRef is ScanRef.DorrorixIdPair) {
        deps.scanData.comparison.value = ComparisonData(source = ComparisonSource.CAMERA, dorrorixId = scanRef.value, dorrorixId2 = scanRef.secondValue)
        deps.navigator.navigate("comparison")
        actions.filter { it is LifecycleEvent.Resume }.first()
    }
    state.value = ScanScreenState.Idle
    onInstallRequested()

    // Re-checks the install status after every Resume, so this loop ends only once the status is
    // no longer INSTALL_REQUESTED.
    while (deps.installStatus.current() == InstallStatus.INSTALL_REQUESTED) {
        actions.filter { it is LifecycleEvent.Resume }.first()
    }
    if (deps.installStatus.current() == InstallStatus.CANCELLED) {
        deps.metrics.log(StringRes.scanner_arcore)
        deps.navigator.close()
    }

    // Одиночный dorrorixId учитывается только без второго значения
    var extra: ScanId? = when (scanRef) {
        is ScanRef.DorrorixIdPair -> scanRef.value.takeIf { scanRef.secondValue == null }?.let { ScanId.DorrorixId(it) }
        is ScanRef.InquiryRef -> ScanId.InquiryId(scanRef.value)
        else -> null
    }

    // The shutter is enabled only when scan history is non-empty or the user is a retailer. This
    // is recomputed on every Resume.
    var shutterEnabled = deps.scanHistory.scans.isNotEmpty() || deps.userRepository.getUser()?.type == UserType.RETAILER
    var loading = false

    state.value = ScanScreenState.Scanning(extra = extra, shutterEnabled = shutterEnabled)
    deps.cameraSession.start()
    deps.overlay.show()

    // Without AR installed, the screen is hidden, onCameraReady runs and install(true) is called.
    // Scanning state is then emitted again with the same extra and shutter flag.
    if (!deps.arInstallation.isInstalled()) {
        state.value = ScanScreenState.Hidden
        onCameraReady()

        deps.arInstallation.install(true)

        deps.analytics.trackScreen("ar_camera")

        state.value = ScanScreenState.Scanning(extra = extra, shutterEnabled = shutterEnabled)
    }

    // Holds at most one pending "loading" timer, shared across plane-detection updates.
    var delayJob: Job? = null

    // Returns only when both collectors finish. cancel() in SelectBack ends the Resume collector
    // and any pending delayJob too.
    coroutineScope {
        launch {
            actions
                .filterIsInstance<LifecycleEvent.Resume>()
                .collect {
                    // The camera and overlay are stopped or hidden before every navigation away,
                    // so each Resume restarts them.
                    deps.cameraSession.start()

                    deps.overlay.reset()

                    shutterEnabled = deps.scanHistory.scans.isNotEmpty() || deps.userRepository.getUser()?.type == UserType.RETAILER
                    val groupId = deps.scanData.groupId.value
                    // A stored group ID replaces extra on Resume. A null groupId leaves the
                    // current extra untouched.
                    if (groupId != null) {
                        extra = ScanId.GroupId(groupId)
                    }

                    state.value = ScanScreenState.Scanning(
                        extra = extra,
                        shutterEnabled = shutterEnabled,
                    )
                }
        }

        actions
            .filterIsInstance<CameraAction>()
            .collect { action ->
                when (action) {
                    CameraAction.SelectBack -> {
                        deps.navigator.back()
                        // Завершает и остальные корутины экрана
                        cancel()
                    }

                    is CameraAction.UpdatePlaneDetection -> {
                        if (action.detected) {
                            // Detecting a plane cancels the pending timer and clears loading at
                            // once.
                            delayJob?.run { cancel() }
                            delayJob = null
                            loading = false
                        } else {
                            // The timer starts only on the first "not detected" update. Later ones
                            // reuse it. After 2000 ms it sets loading but emits no state, so the
                            // flag shows with the next state update.
                            if (delayJob == null) {
                                val job = launch {
                                    deps.delay(2000L)

                                    loading = true
                                }
                                delayJob = job
                            }
                        }

                        // planeDetected is passed only here. Every other Scanning emission uses
                        // its default.
                        state.value = ScanScreenState.Scanning(
                            extra = extra,
                            planeDetected = action.detected,
                            shutterEnabled = shutterEnabled,
                            loading = loading,
                        )
                    }

                    CameraAction.SelectShutter -> {
                        deps.shutter.capture()
                    }

                    CameraAction.SelectHistory -> {
                        deps.cameraSession.stop()
                        deps.overlay.hide()

                        // Retailers go to products without any ID. History receives a dorrorix or
                        // inquiry ID but never a group ID, unlike the form route.
                        if (deps.userRepository.getUser()?.type == UserType.RETAILER) {
                            deps.navigator.navigate("products")
                        } else {
                            deps.navigator.navigate(
                                "history",
                                when (val e = extra) {
                                    is ScanId.DorrorixId -> mapOf("dorrorixId" to e.value)
                                    is ScanId.InquiryId -> mapOf("inquiryId" to e.value)
                                    else -> emptyMap()
                                },
                            )
                        }
                    }

                    CameraAction.SelectHelp -> {
                        state.value = ScanScreenState.Hidden

                        onCameraReady()

                        deps.analytics.trackScreen("ar_camera")

                        state.value = ScanScreenState.Scanning(
                            extra = extra,
                            shutterEnabled = shutterEnabled,
                        )
                    }

                    is CameraAction.TakePicture -> {
                        deps.cameraSession.stop()
                        deps.overlay.hide()

                        deps.analytics.trackEvent("take_picture")

                        deps.scanData.picture.value = action.picture

                        deps.navigator.navigate(
                            "form",
                            when (val e = extra) {
                                is ScanId.DorrorixId -> mapOf("dorrorixId" to e.value)
                                is ScanId.InquiryId -> mapOf("inquiryId" to e.value)
                                is ScanId.GroupId -> mapOf("groupId" to e.value)
                                else -> emptyMap()
                            },
                        )
                    }

                    CameraAction.SelectUserProfile -> {
                        deps.cameraSession.stop()
                        deps.overlay.hide()

                        val user = deps.userRepository.getUser()
                        // A missing user is treated like an anonymous one.
                        val route = if (user == null || user.type == UserType.ANONYMOUS) "login" else "profile"
                        deps.navigator.navigate(route)
                    }

                    is CameraAction.HandleError -> {
                        deps.cameraSession.stop()
                        deps.overlay.hide()

                        // Camera errors are always reported as not retryable.
                        deps.scanData.failure.value = FailureInfo(
                            error = action.error,
                            retryable = false,
                        )

                        deps.navigator.navigate("failure")
                    }

                    CameraAction.SelectDorrorixId -> {
                        val e = extra
                        // Does nothing unless extra currently holds a single dorrorixId.
                        if (e !is ScanId.DorrorixId) {
                            return@collect
                        }

                        deps.scanData.comparison.value = ComparisonData(
                            source = ComparisonSource.CAMERA,
                            dorrorixId = e.value,
                            dorrorixId2 = null,
                        )

                        deps.navigator.navigate("comparison")
                    }

                    CameraAction.SelectClearDorrorixId -> {
                        // Clearing keeps the current loading flag in the re-emitted state.
                        extra = null

                        state.value = ScanScreenState.Scanning(
                            extra = extra,
                            shutterEnabled = shutterEnabled,
                            loading = loading,
                        )

                        deps.navigator.clear("dorrorixId")
                    }

                    CameraAction.SelectClearInquiryId -> {
                        extra = null

                        state.value = ScanScreenState.Scanning(
                            extra = extra,
                            shutterEnabled = shutterEnabled,
                            loading = loading,
                        )

                        deps.navigator.clear("inquiryId")
                    }

                    CameraAction.SelectClearGroupId -> {
                        extra = null

                        state.value = ScanScreenState.Scanning(
                            extra = extra,
                            shutterEnabled = shutterEnabled,
                            loading = loading,
                        )

                        // Clearing the shared group ID stops the next Resume from restoring it
                        // into extra.
                        deps.scanData.groupId.value = null
                    }

                    else -> {}
                }
            }
    }
}
