/*
 * Hosts the AR camera preview in Compose. A remembered GLSurfaceView and ArRenderer are created
 * once; when the AndroidView is built, the renderer gets a GlRender and is registered as a
 * lifecycle observer, and it is destroyed when the composable leaves composition. Two coroutines
 * link the camera session to the renderer through its flags: session updates clear a pending
 * capture and request a reset, while captures mark a camera image as pending. Rendered bitmaps are
 * saved to private storage before reaching onBitmapReady, and debug options set the renderer's
 * flags and whether a diagnostics overlay is drawn.
 */
package app.diagnostics

import ai.dorrorix.scanner.camera.ArRenderer
import ai.dorrorix.scanner.camera.DorrorixArException
import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.opengl.GLSurfaceView
import android.os.Build
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import app.camera2.ScannerConstants
import app.camera2.CameraSession
import app.core2.FilesRepository
import app.debug.DebugOption
import app.debug.DebugOptionsRepository
import app.debug.collectAsState as rememberDebugOption
import app.picture.CapturedPicture
import app.render.GlRender
import kotlinx.coroutines.launch
import org.koin.androidx.compose.get

/**
 * The session and repositories default to Koin lookups through get(), so callers usually pass only
 * the modifier and callbacks.
 */
@Composable
fun CameraPreview(
    modifier: Modifier,
    arRendererUpdatesScanningState: (Boolean) -> Unit = {},
    onBitmapReady: (CapturedPicture) -> Unit = {},
    onError: (DorrorixArException) -> Unit = {},
    cameraSession: CameraSession = get(),
    filesRepository: FilesRepository = get(),
    debugOptions: DebugOptionsRepository = get(),
) {
    val context = LocalContext.current
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    val surfaceView = remember { GLSurfaceView(context) }
    // The renderer is built once, with the callbacks from the first composition; lambdas passed to
    // later recompositions never reach it.
    val arRenderer = remember { newArRenderer(context, filesRepository, lifecycle, debugOptions, arRendererUpdatesScanningState, onBitmapReady, onError) }
    // Both options are read through .value below, so the overlay follows changes to them, unlike
    // the flags fixed in newArRenderer.
    val showArDebugLog = debugOptions.rememberDebugOption(DebugOption.SHOW_AR_DEBUG_LOG)
    val showCameraInfo = debugOptions.rememberDebugOption(DebugOption.SHOW_CAMERA_INFO_IN_AR_DEBUG_LOG)

    LaunchedEffect(key1 = Unit) {
        // Each session update drops any capture the shutter collector below marked as pending and
        // flags a reset. Both collectors live as long as the composable, because the Unit key
        // never changes.
        cameraSession.updates().collect {
            arRenderer.cameraImagePending = false
            arRenderer.resetRequested = true
        }
    }
    // The shutter asks the renderer for the next camera image.
    LaunchedEffect(key1 = Unit) {
        cameraSession.captures().collect { arRenderer.cameraImagePending = true }
    }

    Box {
        AndroidView(
            modifier = modifier,
            factory = {
                arRenderer.surfaceView = surfaceView
                if (arRenderer.glRenderer == null) {
                    arRenderer.glRenderer = GlRender(surfaceView, arRenderer, arRenderer.context.assets)
                    val cameraManager = arRenderer.cameraManager
                    if (cameraManager != null) {
                        // Record the lens calibration of the first back-facing camera for the debug log.
                        val cameraId = cameraManager.cameraIdList.firstOrNull {
                            cameraManager.getCameraCharacteristics(it)
                                .get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_BACK
                        }
                        // With no back-facing camera, nothing is recorded.
                        if (cameraId != null) {
                            val cameraCharacteristics = cameraManager.getCameraCharacteristics(cameraId)
                            // This writes into the shared overridesMap, so the entries are visible
                            // to every other reader, and each factory run overwrites the same
                            // keys.
                            val info = ScannerConstants.overridesMap
                            info.put(
                                "lens_intrinsic_calibration",
                                cameraCharacteristics.get(CameraCharacteristics.LENS_INTRINSIC_CALIBRATION),
                            )
                            // LENS_DISTORTION exists from API 28 (P), which deprecates
                            // LENS_RADIAL_DISTORTION, so older devices report the radial key
                            // instead.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                info.put(
                                    "lens_distortion",
                                    cameraCharacteristics.get(CameraCharacteristics.LENS_DISTORTION),
                                )
                            } else {
                                info.put(
                                    "lens_radial_distortion",
                                    cameraCharacteristics.get(CameraCharacteristics.LENS_RADIAL_DISTORTION),
                                )
                            }
                        }
                    }
                }
                lifecycle.addObserver(arRenderer)
                surfaceView
            },
        )

        // Drawn after the AndroidView inside the Box, so the overlay sits on top of the preview.
        if (showArDebugLog.value) {
            showDiagnostics(showCameraInfo.value)
        }
    }

    // Returning RendererDisposable directly, instead of an onDispose block, calls
    // renderer.onDestroy() when the preview leaves composition.
    DisposableEffect(key1 = Unit) {
        RendererDisposable(arRenderer)
    }
}

/**
 * The debug options are read once, here, so toggling them later does not change the renderer that
 * is already remembered.
 */
private fun newArRenderer(
    context: Context,
    filesRepository: FilesRepository,
    lifecycle: Lifecycle,
    debugOptions: DebugOptionsRepository,
    arRendererUpdatesScanningState: (Boolean) -> Unit,
    onBitmapReady: (CapturedPicture) -> Unit,
    onError: (DorrorixArException) -> Unit,
): ArRenderer {
    return ArRenderer(
        context,
        debugOptions.isEnabled(DebugOption.ENABLE_AUTO_FOCUS),
        debugOptions.isEnabled(DebugOption.SHOW_TARGET_PLANE),
        debugOptions.isEnabled(DebugOption.SHOW_POINT_CLOUD),
        arRendererUpdatesScanningState,
        { bitmap, dimensions ->
            lifecycle.coroutineScope.launch {
                val capturedPicture = CapturedPicture(
                    filesRepository.saveToPrivateStorage(bitmap),
                    dimensions,
                )
                onBitmapReady(capturedPicture)
            }
        },
        onError,
    )
}
