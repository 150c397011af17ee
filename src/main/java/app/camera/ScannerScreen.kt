/*
 * Builds a barcode scanning screen: a scaffold with a title bar and back button over a full-screen
 * camera preview, covered by a shaded overlay with a blinking line. ScannerRoute links the toolbar
 * back button, system back and each camera frame to the view model as actions. The frame callback
 * passes from ScannerScreen through ScannerContent to CameraPreview. CameraPreview gives it to a
 * CameraBinder, which runs once the camera provider future completes.
 */
package app.camera

import ai.dorrorix.scanner.BarcodeScanAction
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.camera.core.ImageProxy
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import barcodescan.BarcodeScanViewModelBase
import app.login.EmptyAction
import app.ui.widgets.backButton
import org.koin.androidx.compose.koinViewModel

@Composable
fun ScannerScreen(onBack: () -> Unit = EmptyAction, onResult: (ImageProxy) -> Unit = EmptyStateAction) {
    AppScaffold(
        topBar = {
            TopAppBar(
                title = ScannerComposables.titleContent,
                navigationIcon = {
                    backButton(
                        onClick = onBack
                    )
                }
            )
        },
        content = {
            ScannerContent(onResult = onResult)
        }
    )
}

@Composable
fun CameraPreview(onImage: (ImageProxy) -> Unit) {
    val lf = LocalLifecycleOwner.current
    val ctx = LocalContext.current
    // remember keeps one provider future across recompositions instead of requesting a new one
    // each time.
    val future = remember { ProcessCameraProvider.getInstance(ctx) }
    AndroidView(
        factory = { c ->
            PreviewView(c).apply {
                scaleType = PreviewView.ScaleType.FILL_CENTER
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                implementationMode = PreviewView.ImplementationMode.COMPATIBLE
                val ex = ContextCompat.getMainExecutor(c)
                // The factory runs only when the view is created, so the listener is added once.
                // It runs on the main executor when the future completes and receives the future,
                // lifecycle owner, this view, the executor and the frame callback.
                future.addListener(CameraBinder(future, lf, this, ex, onImage), ex)
            }
        },
        modifier = Modifier.fillMaxSize()
    )
}

@Composable
fun ScanOverlay() {
    // t rises from 0 to 1 over 300 ms and then falls back, without end, and is used as the laser's
    // alpha.
    val t by rememberInfiniteTransition().animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(300),
            repeatMode = RepeatMode.Reverse
        )
    )
    Canvas(Modifier.fillMaxSize()) {
        // The scan window is 80% of the canvas width, its height is three quarters of that, and it
        // is centred. For example, on a 1000×2000 canvas: w=800, h=600, x=100, y=700, s=16.
        val w = size.width * .8f
        val h = w * .75f
        val x = (size.width - w) / 2f
        val y = (size.height - h) / 2f
        val s = w * .02f
        val c = Color.White.copy(.5f)
        // Shade everything around the scan window
        drawRect(c, size = Size(size.width, y))
        drawRect(c, topLeft = Offset(0f, y), size = Size(x, h))
        drawRect(c, topLeft = Offset(x + w, y), size = Size(x, h))
        // Because the window is centred, the bottom strip's height y exactly fills the rest:
        // 700+600+700=2000.
        drawRect(c, topLeft = Offset(0f, y + h), size = Size(size.width, y))
        // Blinking line across the middle of the scan window
        val laser = Color.Red.copy(t)
        val ly = h / 2f + y
        // The line is inset by s from both window edges (116 to 884 in the example), and its
        // stroke is 0.4% of the window height.
        drawLine(laser, Offset(x + s, ly), Offset(size.width - x - s, ly), strokeWidth = h * .004f, cap = StrokeCap.Round)
    }
}

@Composable
fun ScannerRoute() {
    val owner = LocalViewModelStoreOwner.current
    val vm = run {
        // checkNotNull throws IllegalStateException when no ViewModelStoreOwner is present in the
        // composition.
        koinViewModel<BarcodeScanViewModelBase>(viewModelStoreOwner = checkNotNull(owner))
    }
    // Intercepts system back so that it sends the same SelectBack action as the toolbar button.
    BackHandler { vm.onAction(BarcodeScanAction.SelectBack) }
    ScannerScreen(
        onBack = { vm.onAction(BarcodeScanAction.SelectBack) },
        onResult = { img -> vm.onAction(BarcodeScanAction.DetectBarcode(img)) }
    )
}

@Composable
fun ScannerContent(onResult: (ImageProxy) -> Unit) {
    // Box draws its children in order, so the overlay is painted on top of the preview.
    Box(modifier = Modifier.fillMaxSize()) {
        CameraPreview(onImage = onResult)
        ScanOverlay()
    }
}
