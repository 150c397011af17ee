/*
 * Renders the camera scan screen and routes all user input to a view model that Koin creates with
 * the scan reference as its parameter. CameraScreen collects the view model's state and passes the
 * current value to CameraScreenContent on each recomposition. CameraScreenContent derives preview
 * visibility, button enablement, the coaching overlay and the top panel from that value. The help
 * bottom sheet and the Hidden state are kept aligned in both directions: state changes expand or
 * collapse the sheet, and a user collapse outside Scanning sends a help back action. The screen
 * also registers the view model as a lifecycle observer, hides the status bar and sends system
 * back presses to the view model.
 */
package app.diagnostics

import ai.dorrorix.scanner.CameraAction
import ai.dorrorix.scanner.HelpAction
import ai.dorrorix.scanner.camera.CameraViewModel
import ai.dorrorix.scanner.camera.DorrorixArException
import android.app.Activity
import android.os.Build
import android.view.WindowInsets
import android.view.WindowInsetsController
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.material.rememberBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.camera2.ScanId
import app.camera2.ScanRef
import app.camera2.ScanScreenState
import app.picture.CapturedPicture
import app.help.HelpBottomSheet
import app.navigation.DrawableRes
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CameraScreen(
    scanRef: ScanRef = ScanRef.NoRef,
) {
    // The scanRef reaches the view model only through these creation parameters, so the screen
    // never passes it on again.
    val viewModel: CameraViewModel = koinViewModel { parametersOf(scanRef) }

    val state = viewModel.state.collectAsState()
    // The callback returns true, so every sheet change is allowed; it only adds a side effect. It
    // reads the state when the change happens, not when it was composed. A collapse while Scanning
    // sends nothing, and a collapse in any other state sends HelpAction.SelectBack.
    val helpSheetState = rememberBottomSheetState(
        initialValue = BottomSheetValue.Collapsed,
        confirmStateChange = { value ->
            if (value == BottomSheetValue.Collapsed && unwrapState(state) !is ScanScreenState.Scanning) {
                viewModel.onAction(HelpAction.SelectBack)
            }
            true
        },
    )
    // The scaffold is built on the same sheet state, so the sheet this screen expands and
    // collapses is the one HelpBottomSheet shows.
    val scaffoldState = rememberBottomSheetScaffoldState(bottomSheetState = helpSheetState)

    // Keeps the help sheet in sync with the screen state
    LaunchedEffect(state.value) {
        // Hidden expands a collapsed sheet, and any other state collapses an expanded one.
        // Checking the sheet first skips expand or collapse when it already matches; for expand it is
        // the target, so an expand the help click already started is not interrupted (an interrupted
        // expand settles collapsed, which reads as a back step). The effect relaunches on each new
        // state value.
        if (unwrapState(state) is ScanScreenState.Hidden && helpSheetState.targetValue == BottomSheetValue.Collapsed) {
            // expand and collapse suspend while they animate; a new state value cancels this
            // effect and any running animation with it.
            helpSheetState.expand()
        } else if (unwrapState(state) !is ScanScreenState.Hidden && helpSheetState.currentValue == BottomSheetValue.Expanded) {
            helpSheetState.collapse()
        }
    }

    val lifecycle = LocalLifecycleOwner.current.lifecycle
    DisposableEffect(lifecycle) {
        // The view model is added as an observer of this lifecycle so it receives its events. A
        // new lifecycle owner re-runs this, which moves it from the old lifecycle to the new one.
        lifecycle.addObserver(viewModel)
        onDispose { lifecycle.removeObserver(viewModel) }
    }

    // The cast requires the composition's context to be an Activity; any other context throws
    // here.
    val window = (LocalContext.current as Activity).window
    LaunchedEffect(window) {
        // From API level R onward, only the status bars are hidden, and a swipe brings them back
        // temporarily.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.hide(WindowInsets.Type.statusBars())
            window.insetsController?.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        } else {
            // Immersive sticky fullscreen flags for older platform versions
            val flags = 5380
            window.decorView.systemUiVisibility = flags
            // Whenever the system changes the visibility away from these flags, the listener
            // writes them back, so the fullscreen mode keeps returning.
            window.decorView.setOnSystemUiVisibilityChangeListener { visibility ->
                if (visibility != flags) {
                    window.decorView.systemUiVisibility = flags
                }
            }
        }
    }

    // While this screen is composed, system back is intercepted, and the view model decides what
    // happens next.
    BackHandler {
        viewModel.onAction(CameraAction.SelectBack)
    }

    HelpBottomSheet(viewModel, scaffoldState) {
        // This scope lives as long as the sheet content's composition and is passed to
        // HelpClickHandler together with the sheet state.
        val scope = rememberCoroutineScope()
        CameraScreenContent(
            state = unwrapState(state),
            onPlaneDetection = PlaneDetectionActionSender(viewModel),
            onShutter = ShutterActionSender(viewModel),
            onHistory = HistoryActionSender(viewModel),
            onHelp = HelpClickHandler(viewModel, scope, helpSheetState),
            onUserProfile = UserProfileClickHandler(viewModel),
            onDorrorixIdClick = DorrorixIdClickHandler(viewModel),
            onClearDorrorixId = ClearDorrorixIdClickHandler(viewModel),
            onClearInquiryId = ClearInquiryIdClickHandler(viewModel),
            onClearGroupId = ClearGroupIdClickHandler(viewModel),
            onPicture = PictureActionSender(viewModel),
            onError = ErrorActionSender(viewModel),
        )
    }
}

@Composable
fun CameraScreenContent(
    state: ScanScreenState,
    onPlaneDetection: (Boolean) -> Unit = {},
    onShutter: () -> Unit = {},
    onHistory: () -> Unit = {},
    onHelp: () -> Unit = {},
    onUserProfile: () -> Unit = {},
    onDorrorixIdClick: () -> Unit = {},
    onClearDorrorixId: () -> Unit = {},
    onClearInquiryId: () -> Unit = {},
    onClearGroupId: () -> Unit = {},
    onPicture: (CapturedPicture) -> Unit = {},
    onError: (DorrorixArException) -> Unit = {},
) {
    // Only Scanning carries the extra and the flags. In any other state, scanId is null and all
    // three flags below fall back to false, so the shutter and history are disabled and no top
    // panel or overlay shows.
    val scanning = state as? ScanScreenState.Scanning
    val scanId: ScanId? = scanning?.extra
    // The preview is composed only once the checks are done (Scanning, or Hidden for the help).
    val isPreviewVisible = state !is ScanScreenState.Idle

    val isShutterEnabled = scanning?.isShutterEnabled ?: false
    val isHistoryEnabled = scanning?.isHistoryEnabled ?: false
    val isCoachingOverlayVisible = scanning?.isCoachingOverlayVisible ?: false

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black),
    ) {
        // When the state becomes Idle, the preview leaves the composition and is disposed; it is
        // recreated when the state leaves Idle.
        if (isPreviewVisible) {
            CameraPreview(Modifier.fillMaxSize(), onPlaneDetection, onPicture, onError)
        }

        // Box draws its children in order, so the controls, profile button, panel and overlay all
        // draw above the preview.
        BottomControls(
            isShutterEnabled = isShutterEnabled,
            isHistoryEnabled = isHistoryEnabled,
            onHelp = onHelp,
            onShutter = onShutter,
            onHistory = onHistory,
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .padding(bottom = 56.dp),
        )

        ProfileButton(
            onUserProfile = onUserProfile,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(16.dp),
        )

        // The scan id type picks the panel. For example, Scanning with a DorrorixId shows
        // ScanFrame with that id's value. A null id or any other subtype reaches else and shows no
        // panel.
        when (scanId) {
            is ScanId.DorrorixId -> {
                ScanFrame(
                    dorrorixId = scanId.value,
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .padding(top = 48.dp),
                    onDorrorixIdClick = onDorrorixIdClick,
                    onClearDorrorixId = onClearDorrorixId,
                )
            }
            is ScanId.InquiryId -> {
                ScanPanelDefault(
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .padding(top = 48.dp),
                    onClearInquiryId = onClearInquiryId,
                )
            }
            is ScanId.GroupId -> {
                ScanPanelAlternate(
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .padding(top = 48.dp),
                    onClearGroupId = onClearGroupId,
                )
            }
            else -> Unit
        }

        // The overlay is composed in every state and gets only a visibility flag; as the last
        // child, it draws above everything else.
        CoachingOverlay(
            isVisible = isCoachingOverlayVisible,
            modifier = Modifier.align(Alignment.Center),
        )
    }
}

/**
 * Called during composition, this read subscribes the caller to state changes; called from a
 * callback, it returns the value current at that moment.
 */
fun unwrapState(state: State<ScanScreenState>): ScanScreenState {
    return state.value
}

@Composable
fun BottomControls(
    isShutterEnabled: Boolean,
    isHistoryEnabled: Boolean,
    onHelp: () -> Unit,
    onShutter: () -> Unit,
    onHistory: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The two side boxes have equal weight, so they split the width left after the shutter's
    // natural width. For example, a 400 dp row with an 80 dp shutter gives each side 160 dp, which
    // keeps the shutter centred.
    Row(modifier = modifier) {
        Box(
            modifier = Modifier
                .weight(1f)
                .align(Alignment.Bottom),
            contentAlignment = Alignment.BottomCenter,
        ) {
            CameraPainter(
                painterResource(DrawableRes.ic_help),
                onClick = onHelp,
            )
        }
        Box(
            modifier = Modifier.align(Alignment.CenterVertically),
            contentAlignment = Alignment.Center,
        ) {
            // The shutter's enablement comes from the Scanning state; outside Scanning, the caller
            // passes false.
            ShutterButton(
                onShutter = onShutter,
                isShutterEnabled = isShutterEnabled,
            )
        }
        Box(
            modifier = Modifier
                .weight(1f)
                .align(Alignment.Bottom),
            contentAlignment = Alignment.BottomCenter,
        ) {
            // History is clickable only when the Scanning state enables it; otherwise it is passed
            // false.
            CameraPainter(
                painterResource(DrawableRes.ic_history),
                onClick = onHistory,
                enabled = isHistoryEnabled,
            )
        }
    }
}
