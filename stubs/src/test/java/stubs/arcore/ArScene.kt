// Stand-in for what ARCore sees on a device: a phone held still over a flat sheet. The plane and
// camera come from arcore/scene.properties; the camera image is a picture file. Hit tests, poses
// and coordinate transforms are computed from the camera pose and a pinhole projection.
package stubs.arcore

import android.content.res.Resources
import android.graphics.ImageFormat
import android.media.Image
import android.opengl.Matrix
import android.util.Range
import android.util.Size
import com.google.ar.core.Anchor
import com.google.ar.core.Camera
import com.google.ar.core.CameraConfig
import com.google.ar.core.Config
import com.google.ar.core.Coordinates2d
import com.google.ar.core.Frame
import com.google.ar.core.HitResult
import com.google.ar.core.Plane
import com.google.ar.core.PointCloud
import com.google.ar.core.Pose
import com.google.ar.core.Trackable
import com.google.ar.core.TrackingState
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import java.util.Properties
import javax.imageio.ImageIO
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

class ArScene(
    val planeHeight: Float,
    val planeExtent: Float,
    val cameraHeight: Float,
    val cameraYawDegrees: Float,
    val verticalFovDegrees: Float,
    val imageResource: String,
) {
    var planeType: Plane.Type = Plane.Type.HORIZONTAL_UPWARD_FACING
    var viewportWidth = 0
    var viewportHeight = 0
    var frames = 0L

    val plane = ScenePlane()

    val cameraPose: Pose
        get() {
            val yaw = Math.toRadians(cameraYawDegrees / 2.0)
            val down = Math.toRadians(-45.0)
            return Pose.makeTranslation(0f, planeHeight + cameraHeight, 0f)
                .compose(Pose.makeRotation(0f, sin(yaw).toFloat(), 0f, cos(yaw).toFloat()))
                .compose(Pose.makeRotation(sin(down).toFloat(), 0f, 0f, cos(down).toFloat()))
        }

    private val width get() = if (viewportWidth > 0) viewportWidth else Resources.getSystem().displayMetrics.widthPixels
    private val height get() = if (viewportHeight > 0) viewportHeight else Resources.getSystem().displayMetrics.heightPixels

    fun viewMatrix(out: FloatArray, offset: Int) {
        val model = FloatArray(16)
        cameraPose.toMatrix(model, 0)
        Matrix.invertM(out, offset, model, 0)
    }

    fun projectionMatrix(out: FloatArray, offset: Int, near: Float, far: Float) {
        Matrix.perspectiveM(out, offset, verticalFovDegrees, width.toFloat() / height, near, far)
    }

    /** The camera image, as YUV_420_888 planes of the picture file. */
    val image: IntArray by lazy { decode().third }
    val imageSize: Size by lazy { decode().let { Size(it.first, it.second) } }

    private fun decode(): Triple<Int, Int, IntArray> {
        val picture = ImageIO.read(javaClass.classLoader!!.getResourceAsStream(imageResource))
        return Triple(picture.width, picture.height, picture.getRGB(0, 0, picture.width, picture.height, null, 0, picture.width))
    }

    fun newFrame(): Frame = SceneFrame(frames++)

    /**
     * Only VIEW and normalized device coordinates are taken as input, and only normalized device
     * coordinates, IMAGE_PIXELS and TEXTURE_NORMALIZED as output, so any other pair throws
     * IllegalStateException, where ARCore converts more systems. The view maps straight onto the
     * whole image, e.g. view centre to image centre, with no allowance for display rotation or
     * crop as ARCore makes.
     */
    private fun transform(from: Coordinates2d, input: FloatArray, to: Coordinates2d, output: FloatArray) {
        for (i in 0 until input.size / 2) {
            var x = input[2 * i]
            var y = input[2 * i + 1]
            when (from) {
                Coordinates2d.VIEW -> { x = 2f * x / width - 1f; y = 1f - 2f * y / height }
                Coordinates2d.OPENGL_NORMALIZED_DEVICE_COORDINATES -> {}
                else -> error("unsupported $from")
            }
            when (to) {
                Coordinates2d.OPENGL_NORMALIZED_DEVICE_COORDINATES -> {}
                Coordinates2d.IMAGE_PIXELS -> { x = (x + 1f) / 2f * imageSize.width; y = (1f - y) / 2f * imageSize.height }
                Coordinates2d.TEXTURE_NORMALIZED -> { x = (x + 1f) / 2f; y = (1f - y) / 2f }
                else -> error("unsupported $to")
            }
            output[2 * i] = x
            output[2 * i + 1] = y
        }
    }

    inner class ScenePlane : Plane() {
        override fun getType() = planeType
        override fun getCenterPose(): Pose =
            if (planeType == Plane.Type.HORIZONTAL_DOWNWARD_FACING) {
                Pose.makeTranslation(0f, planeHeight, 0f).compose(Pose.makeRotation(1f, 0f, 0f, 0f))
            } else {
                Pose.makeTranslation(0f, planeHeight, 0f)
            }
        override fun isPoseInPolygon(pose: Pose) =
            Math.abs(pose.tx()) <= planeExtent / 2 && Math.abs(pose.tz()) <= planeExtent / 2
        override fun getSubsumedBy(): Plane? = null
        override fun getTrackingState() = TrackingState.TRACKING
        override fun createAnchor(pose: Pose): Anchor = SceneAnchor(pose)
        override fun equals(other: Any?) = this === other
        override fun hashCode() = System.identityHashCode(this)
    }

    class SceneAnchor(private val pose: Pose) : Anchor() {
        override fun getPose() = pose
        override fun getTrackingState() = TrackingState.TRACKING
        /**
         * Detaching changes nothing and the anchor stays TRACKING, whereas ARCore's detached
         * anchor reports STOPPED.
         */
        override fun detach() {}
        override fun equals(other: Any?) = this === other
        override fun hashCode() = System.identityHashCode(this)
    }

    class SceneHit(private val pose: Pose, private val distance: Float, private val trackable: Trackable) : HitResult() {
        override fun getHitPose() = pose
        override fun getDistance() = distance
        override fun getTrackable() = trackable
        override fun equals(other: Any?) = this === other
        override fun hashCode() = System.identityHashCode(this)
    }

    inner class SceneCamera : Camera() {
        override fun getPose() = cameraPose
        /**
         * ARCore turns the display-oriented pose by the display rotation, but here it is the same
         * pose as getPose.
         */
        override fun getDisplayOrientedPose() = cameraPose
        override fun getTrackingState() = TrackingState.TRACKING
        override fun getViewMatrix(out: FloatArray, offset: Int) = viewMatrix(out, offset)
        override fun getProjectionMatrix(out: FloatArray, offset: Int, near: Float, far: Float) = projectionMatrix(out, offset, near, far)
        override fun equals(other: Any?) = this === other
        override fun hashCode() = System.identityHashCode(this)
    }

    inner class SceneFrame(private val index: Long) : Frame() {
        override fun getCamera(): Camera = SceneCamera()
        /**
         * True on the first frame only, even after setDisplayGeometry changes the viewport,
         * whereas ARCore reports a change on the frame after any rotation or viewport change.
         */
        override fun hasDisplayGeometryChanged() = index == 0L
        override fun getTimestamp() = (index + 1) * 33_333_333L

        override fun hitTest(x: Float, y: Float): List<HitResult> {
            val ndc = FloatArray(2)
            transform(Coordinates2d.VIEW, floatArrayOf(x, y), Coordinates2d.OPENGL_NORMALIZED_DEVICE_COORDINATES, ndc)
            val view = FloatArray(16)
            val projection = FloatArray(16)
            val viewProjection = FloatArray(16)
            val inverse = FloatArray(16)
            viewMatrix(view, 0)
            projectionMatrix(projection, 0, 0.1f, 100f)
            Matrix.multiplyMM(viewProjection, 0, projection, 0, view, 0)
            Matrix.invertM(inverse, 0, viewProjection, 0)
            val far = FloatArray(4)
            Matrix.multiplyMV(far, 0, inverse, 0, floatArrayOf(ndc[0], ndc[1], 1f, 1f), 0)
            val origin = cameraPose.translation
            val direction = FloatArray(3) { far[it] / far[3] - origin[it] }
            if (Math.abs(direction[1]) < 1e-6f) return emptyList()
            val t = (planeHeight - origin[1]) / direction[1]
            if (t <= 0f) return emptyList()
            val hit = FloatArray(3) { origin[it] + direction[it] * t }
            val pose = Pose(hit, plane.centerPose.rotationQuaternion)
            if (!plane.isPoseInPolygon(pose)) return emptyList()
            val distance = sqrt(direction.sumOf { (it * t * it * t).toDouble() }).toFloat()
            return listOf(SceneHit(pose, distance, plane))
        }

        override fun transformCoordinates2d(from: Coordinates2d, input: FloatArray, to: Coordinates2d, output: FloatArray) =
            transform(from, input, to, output)

        override fun transformCoordinates2d(from: Coordinates2d, input: FloatBuffer, to: Coordinates2d, output: FloatBuffer) {
            val values = FloatArray(input.remaining())
            input.duplicate().get(values)
            val result = FloatArray(values.size)
            transform(from, values, to, result)
            output.duplicate().put(result)
        }

        /**
         * Never throws NotYetAvailableException or ResourceExhaustedException as ARCore's may, and
         * each call builds a new image from the picture.
         */
        override fun acquireCameraImage(): Image = SceneImage(imageSize.width, imageSize.height, image)

        override fun acquirePointCloud(): PointCloud = object : PointCloud() {
            override fun getPoints(): FloatBuffer = FloatBuffer.allocate(0)
            override fun getTimestamp() = this@SceneFrame.timestamp
            override fun close() {}
        }

        override fun equals(other: Any?) = this === other
        override fun hashCode() = System.identityHashCode(this)
    }

    class SceneConfig : Config() {
        private var focus = Config.FocusMode.FIXED
        override fun getFocusMode() = focus
        override fun setFocusMode(mode: Config.FocusMode) = apply { focus = mode }
        /**
         * These setters keep nothing, where ARCore's Config stores each mode for its getter; only
         * the focus mode is held.
         */
        override fun setUpdateMode(mode: Config.UpdateMode) = this
        override fun setPlaneFindingMode(mode: Config.PlaneFindingMode) = this
        override fun setLightEstimationMode(mode: Config.LightEstimationMode) = this
        override fun setDepthMode(mode: Config.DepthMode) = this
        override fun setInstantPlacementMode(mode: Config.InstantPlacementMode) = this
        override fun equals(other: Any?) = this === other
        override fun hashCode() = System.identityHashCode(this)
    }

    inner class SceneCameraConfig : CameraConfig() {
        override fun getImageSize(): Size = this@ArScene.imageSize
        override fun getTextureSize(): Size = this@ArScene.imageSize
        override fun getFpsRange() = Range(30, 30)
        override fun getDepthSensorUsage() = CameraConfig.DepthSensorUsage.DO_NOT_USE
        override fun equals(other: Any?) = this === other
        override fun hashCode() = System.identityHashCode(this)
    }

    /** The picture as a YUV_420_888 image: full-size Y plane, half-size interleaved-free U and V planes. */
    class SceneImage(private val w: Int, private val h: Int, argb: IntArray) : Image() {
        private val planes: Array<Plane>

        init {
            val y = ByteBuffer.allocateDirect(w * h)
            val u = ByteBuffer.allocateDirect((w / 2) * (h / 2))
            val v = ByteBuffer.allocateDirect((w / 2) * (h / 2))
            for (row in 0 until h) for (col in 0 until w) {
                val c = argb[row * w + col]
                val r = (c shr 16) and 0xff
                val g = (c shr 8) and 0xff
                val b = c and 0xff
                y.put(row * w + col, (0.299 * r + 0.587 * g + 0.114 * b).toInt().coerceIn(0, 255).toByte())
                if (row % 2 == 0 && col % 2 == 0) {
                    val i = (row / 2) * (w / 2) + col / 2
                    u.put(i, (128 - 0.168736 * r - 0.331264 * g + 0.5 * b).toInt().coerceIn(0, 255).toByte())
                    v.put(i, (128 + 0.5 * r - 0.418688 * g - 0.081312 * b).toInt().coerceIn(0, 255).toByte())
                }
            }
            planes = arrayOf(plane(y, w), plane(u, w / 2), plane(v, w / 2))
        }

        private fun plane(buffer: ByteBuffer, rowStride: Int) = object : Image.Plane() {
            override fun getRowStride() = rowStride
            override fun getPixelStride() = 1
            override fun getBuffer(): ByteBuffer = buffer
        }

        override fun getFormat() = ImageFormat.YUV_420_888
        override fun getWidth() = w
        override fun getHeight() = h
        override fun getTimestamp() = 0L
        override fun getTransform() = 0
        override fun getScalingMode() = 0
        override fun getPlanes(): Array<Plane> = planes
        override fun close() {}
    }

    companion object {
        /** The scene the next session sees; tests may replace it. */
        var current: ArScene = load()

        fun load(): ArScene {
            val p = Properties()
            ArScene::class.java.classLoader!!.getResourceAsStream("arcore/scene.properties").use { p.load(it) }
            return ArScene(
                p.getProperty("plane_height").toFloat(),
                p.getProperty("plane_extent").toFloat(),
                p.getProperty("camera_height").toFloat(),
                p.getProperty("camera_yaw_degrees").toFloat(),
                p.getProperty("vertical_fov_degrees").toFloat(),
                p.getProperty("image"),
            )
        }
    }
}
