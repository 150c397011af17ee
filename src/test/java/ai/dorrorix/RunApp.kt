package ai.dorrorix

import ai.dorrorix.scanner.ScannerActivity
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app: `mvn -B test -Dtest=RunApp` (left out of the normal test run). The stand-ins
 * start first (TestHost), then ScannerActivity opens with the manifest's Application; it prints
 * the screen's semantics tree and writes target/app.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class RunApp {
    init { TestHost.start() }

    @get:Rule
    val compose = createAndroidComposeRule<ScannerActivity>()

    @Test
    fun run() {
        compose.waitForIdle()
        println(compose.onRoot(useUnmergedTree = true).printToString())
        compose.activity.saveScreenshot(File("target/app.png"))
        println("Screenshot: target/app.png")
    }

    private fun Activity.saveScreenshot(out: File) {
        val root = window.decorView.rootView
        val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        out.parentFile?.mkdirs()
        out.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
