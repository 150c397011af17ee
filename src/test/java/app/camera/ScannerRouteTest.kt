/*
 * Checks the barcode scanner under Robolectric with native graphics. Frames are built as 640×480
 * luma arrays and fed in through the camera stub's frame supplier. A frame can carry a generated
 * EAN-13 drawn sideways inside the scan window. One test calls the analyzer directly to check its
 * crop. The other composes the scanner inside a small nav graph and polls until the frames are
 * closed or the route changes.
 */
package app.camera

import android.app.Application
import android.graphics.Rect
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.camera.core.ImageProxy
import androidx.compose.material.Text
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.core2.Reporter
import app.navigation.AppNavigator
import app.navigation.NavigationGraph
import app.navigation.Navigator
import barcodescan.BarcodeScanViewModelBase
import barcodescan.BarcodeScanViewModelImpl
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import di.modules.AppModuleHolder
import java.time.Duration
import java.util.concurrent.ConcurrentLinkedQueue
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.camera.PictureCamera
import stubs.camera.PictureFrame

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScannerRouteTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    @After
    fun tearDown() {
        stopKoin()
    }

    /** A 640x480 sensor frame; with [code], an EAN-13 standing across the middle (upright once turned 90°). */
    private fun frame(code: String?): PictureFrame {
        // Blank frames are one uniform value. Frames with a code start all white (-1 is 0xFF), so
        // the black bars (0) have full contrast.
        val luma = ByteArray(640 * 480) { if (code == null) 0xd0.toByte() else -1 }
        if (code != null) {
            val bars = MultiFormatWriter().encode(code, BarcodeFormat.EAN_13, 330, 150)
            // Bar column i becomes frame row 404 − i, and bar row j becomes frame column 245 + j.
            // So the 330×150 code fills rows 75–404 and columns 245–394, a quarter turn from
            // upright. That lies inside the 176..464 × 48..432 crop.
            for (i in 0 until 330) for (j in 0 until 150) if (bars[i, j]) luma[(404 - i) * 640 + 245 + j] = 0
        }
        return PictureFrame(luma, 640, 480, PictureCamera.ROTATION)
    }

    /** Runs the main thread's tasks until [done], as frames and decoding arrive from other threads. */
    private fun waitFor(done: () -> Boolean) {
        // This runs at most 400 rounds. Each round advances the paused main looper by 50 ms of
        // fake time, then sleeps 50 ms of real time so camera and decoder threads can post work.
        // That gives roughly 20 s before the timeout.
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun analyzerCropsToTheScanWindow() {
        val frame = frame(null)
        var seen: ImageProxy? = null
        TaskDispatcher { image: ImageProxy -> seen = image }.analyze(frame)
        // The expected window is 288×384 and centred: 176 px margins on both sides of 640, and 48
        // px above and below 480.
        assertEquals(Rect(176, 48, 464, 432), frame.cropRect)
        // The analyzer hands the same proxy on, not a new one.
        assertSame(frame, seen)
    }

    @Test
    fun barcodeFrameReturnsToTheFormAndBlankFramesKeepTheScannerOpen() {
        val navigator = AppNavigator(object : Reporter {
            override fun report(message: String) {}
            override fun reportError(message: String) {}
        }) { compose.activity }
        // startKoin fails if Koin is already running, so tearDown stops it after every test.
        startKoin {
            modules(AppModuleHolder.appModule, module {
                single<Navigator> { navigator }
                single { NavigationGraph() }
                viewModel<BarcodeScanViewModelBase> { BarcodeScanViewModelImpl(graph = get()) }
            })
        }
        val queue = ConcurrentLinkedQueue<PictureFrame>()
        // The camera stub pulls its frames from this queue; poll gives null while the queue is
        // empty.
        PictureCamera.frames = { queue.poll() }
        PictureCamera.install()
        compose.setContent {
            val nav = rememberNavController()
            navigator.attachNavController(nav)
            NavHost(nav, "form") {
                composable("form") { Text("form") }
                composable("barcode_scan") { ScannerRoute() }
            }
        }
        compose.runOnUiThread { navigator.navigate("barcode_scan") }
        // The rule's frame clock, not the looper, composes the route and so binds the camera.
        compose.waitForIdle()
        val route = { navigator.requireNavController().currentBackStackEntry?.destination?.route }

        val blanks = List(3) { frame(null) }
        queue.addAll(blanks)
        // Every blank frame must be analyzed and closed while the route stays on the scanner.
        waitFor { blanks.all { it.isClosed } }
        compose.waitForIdle()
        assertEquals("barcode_scan", route())

        val code = frame("4006381333931")
        queue.add(code)
        // A decodable frame makes the scanner store the code under the barcode argument and
        // navigate back to the form.
        waitFor { route() == "form" }
        assertEquals("4006381333931", navigator.getArgument("barcode"))
        assertEquals(true, code.isClosed)
        // Closing the activity here destroys it while Koin is still running. JUnit runs @After
        // before the rule's own teardown.
        compose.activityRule.scenario.close()
    }
}
