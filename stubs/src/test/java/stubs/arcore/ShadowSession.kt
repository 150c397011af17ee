// Stand-in for ARCore's Session (a native library and the ARCore service): under Robolectric,
// every session shows ArScene.current.
package stubs.arcore

import android.content.Context
import android.hardware.Camera
import com.google.ar.core.CameraConfig
import com.google.ar.core.CameraConfigFilter
import com.google.ar.core.Config
import com.google.ar.core.Frame
import com.google.ar.core.Plane
import com.google.ar.core.Session
import com.google.ar.core.Trackable
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowCamera

@Implements(Session::class)
class ShadowSession {
    private lateinit var scene: ArScene
    private var cameraConfig: CameraConfig? = null
    private val config = ArScene.SceneConfig()
    var resumed = false
        private set

    @Implementation
    fun __constructor__(context: Context) {
        scene = ArScene.current
        // The back camera's sensor is aligned with the display.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK; orientation = 0 })
    }

    @Implementation
    fun __constructor__(context: Context, features: Set<Session.Feature>) = __constructor__(context)

    @Implementation
    fun setCameraTextureNames(names: IntArray) {}

    @Implementation
    fun setDisplayGeometry(rotation: Int, width: Int, height: Int) {
        scene.viewportWidth = width
        scene.viewportHeight = height
    }

    /**
     * Gives a new frame on every call, paused or not, whereas ARCore's update throws
     * SessionPausedException while the session is paused.
     */
    @Implementation
    fun update(): Frame = scene.newFrame()

    @Implementation
    fun getSupportedCameraConfigs(filter: CameraConfigFilter): List<CameraConfig> = listOf(scene.SceneCameraConfig())

    @Implementation
    fun setCameraConfig(config: CameraConfig) {
        cameraConfig = config
    }

    @Implementation
    fun getCameraConfig(): CameraConfig? = cameraConfig

    @Implementation
    fun getConfig(): Config = config

    @Implementation
    fun isDepthModeSupported(mode: Config.DepthMode) = false

    /**
     * The given config is dropped, so getConfig keeps returning this shadow's own, unlike ARCore,
     * which applies it.
     */
    @Implementation
    fun configure(config: Config) {}

    @Implementation
    fun resume() {
        resumed = true
    }

    @Implementation
    fun pause() {
        resumed = false
    }

    @Implementation
    fun close() {}

    @Suppress("UNCHECKED_CAST")
    @Implementation
    fun <T : Trackable> getAllTrackables(type: Class<T>): Collection<T> =
        if (type == Plane::class.java) listOf(scene.plane as T) else emptyList()
}

@Implements(CameraConfigFilter::class)
class ShadowCameraConfigFilter {
    @RealObject
    private lateinit var real: CameraConfigFilter

    @Implementation
    fun __constructor__(session: Session) {}

    companion object {
        // The filter's class loads native symbols.
        @JvmStatic
        @Implementation
        fun __staticInitializer__() {}
    }

    @Implementation
    fun setTargetFps(fps: java.util.EnumSet<CameraConfig.TargetFps>): CameraConfigFilter = real

    @Implementation
    fun setDepthSensorUsage(usage: java.util.EnumSet<CameraConfig.DepthSensorUsage>): CameraConfigFilter = real
}
