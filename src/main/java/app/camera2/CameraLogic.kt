/*
 * Drives the camera scan screen as one suspending routine. It may first divert to the comparison
 * screen, then requests permissions, waits out the install flow, starts the camera session and
 * overlay, and runs onboarding once. After setup it runs two collectors over the same action flow
 * inside one coroutineScope. One collector reacts to Resume by restarting the camera and
 * re-emitting Scanning state. The other handles CameraAction events by navigating, stopping the
 * camera or updating state. Both collectors and the delay job read and write the same locals:
 * extra, historyEnabled, loading and delayJob.
 */
package app.camera2

import ai.dorrorix.scanner.CameraAction
import ai.dorrorix.scanner.LifecycleEvent
import app.comparison.ComparisonData
import app.comparison.ComparisonSource
import app.failure.FailureInfo
import app.navigation.NavigationGraph
import navigation.Action as ScreenEvent
import app.navigation.StringRes
import model.UserRole as UserType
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
    deps: NavigationGraph,
    requestPermissions: suspend () -> Unit,
    showOnboarding: suspend () -> Unit,
) {
    // Any DorrorixIds reference, even one with no second value, first opens comparison. The
    // routine then suspends until the next Resume, which is the user coming back to this screen.
    if (scanRef is ScanRef.DorrorixIds) {
        deps.scanData.comparison.value = ComparisonData(source = ComparisonSource.CAMERA, dorrorixId = scanRef.value, secondDorrorixId = scanRef.secondValue)
        deps.navigator.navigate("comparison")
        actions.filter { it is LifecycleEvent.Resume }.first()
    }
    state.value = ScanScreenState.Idle
    requestPermissions()

    // Each pass asks for the install again. While the answer is INSTALL_REQUESTED, the routine
    // waits for a Resume, which is the return from the install flow, and asks once more.
    while (deps.installStatus.requestInstall() == InstallStatus.INSTALL_REQUESTED) {
        actions.filter { it is LifecycleEvent.Resume }.first()
    }
    // The status is requested again rather than reused from the loop. On CANCELLED the screen
    // shows a toast, detaches and returns before the camera is ever started.
    if (deps.installStatus.requestInstall() == InstallStatus.CANCELLED) {
        deps.messages.showToast(StringRes.scanner_arcore)
        deps.navigator.detach()
        return
    }

    // Одиночный dorrorixId учитывается только без второго значения
    var extra: ScanId? = when (scanRef) {
        is ScanRef.DorrorixIds -> scanRef.value.takeIf { scanRef.secondValue == null }?.let { ScanId.DorrorixId(it) }
        is ScanRef.InquiryId -> ScanId.InquiryId(scanRef.value)
        else -> null
    }

    // The history button is enabled only when scan history is non-empty or the user is a
    // retailer. This is recomputed on every Resume.
    var historyEnabled = deps.scanHistory.scans.isNotEmpty() || deps.userRepository.getUser()?.type == UserType.RETAILER
    // Set true by the delayed job once no plane has been detected for 2000 ms. Set false again on
    // detection. It feeds isCoachingOverlayVisible.
    var loading = false

    // The first Scanning state and the camera start both happen before onboarding, so the session
    // is already running while the help is shown.
    state.value = ScanScreenState.Scanning(extra = extra, isHistoryEnabled = historyEnabled)
    deps.cameraSession.start()
    deps.overlay.start()

    // Before the first onboarding, the screen is hidden, showOnboarding runs the help and it is
    // stored as done. Scanning state is then emitted again with the same extra and history flag.
    if (!deps.arInstallation.isOnboarded) {
        state.value = ScanScreenState.Hidden
        showOnboarding()

        deps.arInstallation.isOnboarded = true

        deps.analytics.report("ar_camera")

        state.value = ScanScreenState.Scanning(extra = extra, isHistoryEnabled = historyEnabled)
    }

    // Holds at most one pending delay. Null means no delay has been launched since the last
    // detection.
    var delayJob: Job? = null

    // Waits for both the launched Resume collector and the inline CameraAction collector. cancel()
    // inside this block cancels the whole scope, including any delay job.
    coroutineScope {
        launch {
            // The camera session is restarted and the overlay reset, not started. This undoes the
            // stops done before leaving for history, form, profile or failure.
            actions
                .filterIsInstance<LifecycleEvent.Resume>()
                .collect {
                    deps.cameraSession.start()

                    deps.overlay.reset()

                    historyEnabled = deps.scanHistory.scans.isNotEmpty() || deps.userRepository.getUser()?.type == UserType.RETAILER
                    // A non-null groupId in scanData replaces extra with a GroupId. A null groupId
                    // leaves extra unchanged.
                    val groupId = deps.scanData.groupId.value
                    if (groupId != null) {
                        extra = ScanId.GroupId(groupId)
                    }

                    // The shutter and coaching flags are omitted, so they fall back to their
                    // defaults until the next plane update.
                    state.value = ScanScreenState.Scanning(
                        extra = extra,
                        isHistoryEnabled = historyEnabled,
                    )
                }
        }

        actions
            .filterIsInstance<CameraAction>()
            .collect { action ->
                when (action) {
                    CameraAction.SelectBack -> {
                        deps.navigator.navigateBack()
                        // Завершает и остальные корутины экрана
                        cancel()
                    }

                    is CameraAction.UpdatePlaneDetection -> {
                        // Example: an undetected update at t=0 launches the job, and later
                        // undetected updates launch nothing because delayJob is set. At 2000 ms
                        // loading becomes true. The job itself emits no state, so the overlay only
                        // shows on the next emission. A completed job stays in delayJob, so no new
                        // delay starts until a detection clears it.
                        if (action.isDetected) {
                            delayJob?.run { cancel() }
                            delayJob = null
                            loading = false
                        } else {
                            if (delayJob == null) {
                                // This launch runs in the coroutineScope, so it is cancelled along
                                // with the screen.
                                val job = launch {
                                    deps.delay(2000L)

                                    loading = true
                                }
                                delayJob = job
                            }
                        }

                        // The plane flag, which enables the shutter, is passed only here. Every
                        // other Scanning emission uses its default.
                        state.value = ScanScreenState.Scanning(
                            extra = extra,
                            isShutterEnabled = action.isDetected,
                            isHistoryEnabled = historyEnabled,
                            isCoachingOverlayVisible = loading,
                        )
                    }

                    CameraAction.SelectShutter -> {
                        deps.shutter.capture()
                    }

                    CameraAction.SelectHistory -> {
                        // The camera session and overlay are stopped before leaving this screen.
                        // The Resume collector starts them again on return.
                        deps.cameraSession.stop()
                        deps.overlay.stop()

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

                    // Reruns the onboarding help without touching isOnboarded, and reports the
                    // same analytics event as the first run.
                    CameraAction.SelectHelp -> {
                        state.value = ScanScreenState.Hidden

                        showOnboarding()

                        deps.analytics.report("ar_camera")

                        state.value = ScanScreenState.Scanning(
                            extra = extra,
                            isHistoryEnabled = historyEnabled,
                        )
                    }

                    is CameraAction.TakePicture -> {
                        deps.cameraSession.stop()
                        deps.overlay.stop()

                        deps.analytics.report("take_picture")

                        // The picture is stored in scanData before navigation, so it is already
                        // set when the form route opens.
                        deps.scanData.picture.value = action.picture

                        // Example: extra = GroupId("g1") gives navigate("form", mapOf("groupId" to
                        // "g1")). A null extra gives an empty map.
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
                        deps.overlay.stop()

                        val user = deps.userRepository.getUser()
                        // A missing user and an ANONYMOUS user both go to login. Every other user
                        // type goes to profile.
                        val route = if (user == null || user.type == UserType.ANONYMOUS) "login" else "profile"
                        deps.navigator.navigate(route)
                    }

                    is CameraAction.HandleError -> {
                        deps.cameraSession.stop()
                        deps.overlay.stop()

                        // The failure is stored with retryable = false before the failure route
                        // opens.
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
                            // Returns only from this collect lambda, so the collector keeps
                            // running.
                            return@collect
                        }

                        deps.scanData.comparison.value = ComparisonData(
                            source = ComparisonSource.CAMERA,
                            dorrorixId = e.value,
                            secondDorrorixId = null,
                        )

                        deps.navigator.navigate("comparison")
                    }

                    CameraAction.SelectClearDorrorixId -> {
                        // extra is cleared whatever kind of ID it currently holds.
                        extra = null

                        // This emission keeps the current loading value, but the shutter falls
                        // back to its default until the next plane update.
                        state.value = ScanScreenState.Scanning(
                            extra = extra,
                            isHistoryEnabled = historyEnabled,
                            isCoachingOverlayVisible = loading,
                        )

                        // The navigator argument is removed as well as the local extra.
                        deps.navigator.removeArgument("dorrorixId")
                    }

                    CameraAction.SelectClearInquiryId -> {
                        extra = null

                        state.value = ScanScreenState.Scanning(
                            extra = extra,
                            isHistoryEnabled = historyEnabled,
                            isCoachingOverlayVisible = loading,
                        )

                        deps.navigator.removeArgument("inquiryId")
                    }

                    CameraAction.SelectClearGroupId -> {
                        extra = null

                        state.value = ScanScreenState.Scanning(
                            extra = extra,
                            isHistoryEnabled = historyEnabled,
                            isCoachingOverlayVisible = loading,
                        )

                        // Clearing groupId in scanData matters here. Otherwise the next Resume
                        // would restore a GroupId into extra.
                        deps.scanData.groupId.value = null
                    }

                    else -> {}
                }
            }
    }
}
