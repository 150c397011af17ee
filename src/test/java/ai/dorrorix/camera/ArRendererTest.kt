/*
 * Drives ArRenderer through a GL surface lifecycle over a scripted ArScene and checks what it
 * reports: per-frame plane detection flags, the physical size of a captured picture, and the
 * values it writes into the shared defaultsMap (width, chosen edge, points on plane). drawFrames
 * is the single entry point: it installs the scene, wires the renderer to a GlRender, resumes it,
 * creates and sizes the surface to the display, and draws the requested frames. The renderer's
 * callbacks append into the two lists, which each test reads afterwards.
 */
package ai.dorrorix.camera

import ai.dorrorix.scanner.camera.ArRenderer
import android.app.Application
import android.content.res.Resources
import android.opengl.GLSurfaceView
import androidx.test.core.app.ApplicationProvider
import app.camera2.Edge
import app.camera2.ScannerConstants.defaultsMap
import app.picture.PhysicalSize
import app.render.GlRender
import com.google.ar.core.Plane
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.arcore.ArScene
import kotlin.math.tan

/** The renderer measures the stand-in's scene: a camera 0.5 m straight above a plane. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ArRendererTest {
    /**
     * One entry per detection callback; the rejection test expects a single false entry for each
     * scene.
     */
    private val detections = mutableListOf<Boolean>()
    private val pictures = mutableListOf<PhysicalSize>()

    /**
     * The scene is set before the renderer exists; the error callback rethrows, so any renderer
     * failure fails the test instead of being dropped.
     */
    private fun drawFrames(scene: ArScene = ArScene.load(), frames: Int = 1): ArRenderer {
        ArScene.current = scene
        val context = ApplicationProvider.getApplicationContext<Application>()
        val renderer = ArRenderer(context, true, false, false, { detections += it }, { _, size -> pictures += size }, { throw it })
        val render = GlRender(GLSurfaceView(context), renderer, context.assets)
        renderer.glRenderer = render
        // Called in surface-lifecycle order: resume, surface created, surface sized to the full
        // display, then the frames.
        renderer.onResume()
        renderer.onSurfaceCreated(render)
        val metrics = Resources.getSystem().displayMetrics
        renderer.onSurfaceChanged(render, metrics.widthPixels, metrics.heightPixels)
        repeat(frames) { renderer.onDrawFrame(render) }
        return renderer
    }

    @After
    fun clear() {
        // defaultsMap outlives a single test, so a leftover orientation would steer the next
        // test's edge choice.
        defaultsMap["device_orientation"] = null
    }

    @Test
    fun measuresTheRectangleAndCropsThePicture() {
        val renderer = drawFrames()
        // The flag makes the next frame capture, so exactly one picture is expected, from this
        // extra draw.
        renderer.cameraImagePending = true
        renderer.onDrawFrame(renderer.glRenderer!!)

        // Looking straight down, one view pixel covers the same length everywhere on the plane.
        val metrics = Resources.getSystem().displayMetrics
        // The visible plane spans 2 × 0.5 × tan(30°) ≈ 0.577 m over the view's pixel height; for a
        // 1920-pixel-tall view that is about 0.0003 m per pixel.
        val metresPerPixel = 2 * 0.5f * tan(Math.toRadians(30.0)).toFloat() / metrics.heightPixels
        val size = pictures.single()
        assertEquals((metrics.widthPixels - 20) * metresPerPixel, size.width, 1e-3f)
        assertEquals((metrics.heightPixels - 20) * metresPerPixel, size.height, 1e-3f)
        // Metres to centimetres: a 0.4 m width must appear as 40.
        assertEquals(size.width * 100, defaultsMap["width_in_cm"] as Float, 1e-3f)
        assertTrue(detections.all { it })
    }

    @Test
    fun keepsOnlyUpwardPlanesBelowTheCameraAndInsideThePolygon() {
        val upward = ArScene.load()
        // Each scene breaks one rule: a downward-facing plane, the camera at -0.5, or a 0.2
        // extent; the first copies the default fields into a new scene, so upward stays unchanged
        // for the other two.
        for (scene in listOf(
            upward.let { ArScene(it.planeHeight, it.planeExtent, it.cameraHeight, it.cameraYawDegrees, it.verticalFovDegrees, it.imageResource) }
                .apply { planeType = Plane.Type.HORIZONTAL_DOWNWARD_FACING },
            ArScene(upward.planeHeight, upward.planeExtent, -0.5f, upward.cameraYawDegrees, upward.verticalFovDegrees, upward.imageResource),
            ArScene(upward.planeHeight, 0.2f, upward.cameraHeight, upward.cameraYawDegrees, upward.verticalFovDegrees, upward.imageResource),
        )) {
            detections.clear()
            drawFrames(scene)
            assertFalse(detections.single())
            assertEquals(null, defaultsMap["width_in_cm"])
        }
    }

    @Test
    fun choosesTheEdgeFromTheDeviceOrientation() {
        for ((orientation, edge) in listOf(
            floatArrayOf(0f, -20f, -60f) to Edge.BOTTOM,
            floatArrayOf(0f, -85f, -20f) to Edge.RIGHT,
            floatArrayOf(0f, -85f, 20f) to Edge.LEFT,
            floatArrayOf(0f, 0f, 100f) to Edge.TOP,
        )) {
            defaultsMap["device_orientation"] = orientation
            drawFrames()
            assertEquals(edge, defaultsMap["edge"])
            // Only the TOP case expects zero points on the plane; the other three expect 4.
            assertEquals(if (edge == Edge.TOP) 0 else 4, defaultsMap["points_on_plane"])
        }
    }
}
