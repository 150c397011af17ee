// Stand-in for the device camera behind CameraX (Camera2 needs camera hardware): one back camera
// whose image-analysis stream delivers frames read from picture files, through the analyzer the
// app binds. Install before the first ProcessCameraProvider.getInstance().
package stubs.camera

import android.content.Context
import android.util.Size
import android.view.Surface
import android.graphics.SurfaceTexture
import androidx.camera.core.CameraSelector
import androidx.camera.core.CameraXConfig
import androidx.camera.core.ImageProxy
import androidx.camera.core.ImageReaderProxyProvider
import androidx.camera.core.impl.CameraDeviceSurfaceManager
import androidx.camera.core.impl.CameraFactory
import androidx.camera.core.impl.CameraInternal
import androidx.camera.core.impl.CaptureConfig
import androidx.camera.core.impl.ImageAnalysisConfig
import androidx.camera.core.impl.ImageReaderProxy
import androidx.camera.core.impl.MutableOptionsBundle
import androidx.camera.core.impl.SessionConfig
import androidx.camera.core.impl.StreamSpec
import androidx.camera.core.impl.SurfaceStreamSpecQueryResult
import androidx.camera.core.impl.UseCaseConfig
import androidx.camera.core.impl.UseCaseConfigFactory
import androidx.camera.core.impl.utils.futures.Futures
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.lifecycle.MutableLiveData
import java.io.File
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import java.util.concurrent.Executor

object PictureCamera {
    /** The frames' size: a landscape sensor image, as the back camera gives. */
    val size = Size(640, 480)

    /** Degrees the frames are turned from upright (the back camera's sensor on a portrait phone). */
    const val ROTATION = 90

    /** Where frames come from: each call gives the next frame, or null for none yet. */
    @Volatile
    var frames: () -> ImageProxy? = fromFolder(File(System.getProperty("scanner.frames", "stubs/data/frames")))

    /** The pictures of [dir] in name order, over and over. */
    fun fromFolder(dir: File): () -> ImageProxy? {
        val files = dir.listFiles()?.filter { it.isFile }?.sortedBy { it.name }.orEmpty()
        var next = 0
        // A folder with no files gives null on every call, so the analyzer is never called,
        // whereas a real camera keeps delivering frames once it is bound.
        return { if (files.isEmpty()) null else PictureFrame.read(files[next++ % files.size], ROTATION) }
    }

    /** Makes CameraX use this camera. */
    fun install() = ProcessCameraProvider.configureInstance(config())

    fun config(): CameraXConfig = CameraXConfig.Builder()
        .setCameraFactoryProvider { _: Context, _, _, _, _, _ -> cameraFactory() }
        .setDeviceSurfaceManagerProvider { _, _, _ -> surfaceManager() }
        .setUseCaseConfigFactoryProvider { UseCaseConfigFactory { _, _ -> useCaseDefaults() } }
        .setAvailableCamerasLimiter(CameraSelector.DEFAULT_BACK_CAMERA)
        .build()

    private fun cameraFactory(): CameraFactory {
        val camera = camera()
        return fake(CameraFactory::class.java) { name, _ ->
            when (name) {
                "getCamera" -> camera
                "getAvailableCameraIds" -> setOf("0")
                else -> NO_ANSWER
            }
        }
    }

    private fun camera(): CameraInternal {
        val info = fake(androidx.camera.core.impl.CameraInfoInternal::class.java) { name, _ ->
            when (name) {
                "getCameraId" -> "0"
                "getLensFacing" -> CameraSelector.LENS_FACING_BACK
                "getSensorRotationDegrees" -> ROTATION
                "getSupportedResolutions", "getSupportedHighResolutions" -> listOf(size)
                "getCameraState" -> MutableLiveData<Any?>()
                "getImplementationType" -> "fake"
                else -> NO_ANSWER
            }
        }
        return fake(CameraInternal::class.java) { name, _ ->
            when (name) {
                "getCameraInfoInternal", "getCameraInfo" -> info
                "release" -> Futures.immediateFuture(null)
                else -> NO_ANSWER
            }
        }
    }

    private fun surfaceManager(): CameraDeviceSurfaceManager =
        fake(CameraDeviceSurfaceManager::class.java) { name, args ->
            when (name) {
                "getSuggestedStreamSpecs" -> {
                    @Suppress("UNCHECKED_CAST")
                    val configs = args!![3] as Map<UseCaseConfig<*>, List<Size>>
                    SurfaceStreamSpecQueryResult(configs.keys.associateWith { StreamSpec.builder(size).build() }, emptyMap(), 30)
                }
                else -> NO_ANSWER
            }
        }

    private fun useCaseDefaults() = MutableOptionsBundle.create().apply {
        insertOption(UseCaseConfig.OPTION_DEFAULT_SESSION_CONFIG, SessionConfig.defaultEmptySessionConfig())
        insertOption(UseCaseConfig.OPTION_DEFAULT_CAPTURE_CONFIG, CaptureConfig.Builder().build())
        insertOption(UseCaseConfig.OPTION_SESSION_CONFIG_UNPACKER, SessionConfig.OptionUnpacker { _, _, _ -> })
        insertOption(UseCaseConfig.OPTION_CAPTURE_CONFIG_UNPACKER, CaptureConfig.OptionUnpacker { _, _ -> })
        insertOption(ImageAnalysisConfig.OPTION_IMAGE_READER_PROXY_PROVIDER, ImageReaderProxyProvider { w, h, format, max, _ ->
            FrameReader(w, h, format, max)
        })
    }

    /** The analysis stream: hands out [frames] one at a time, each when the last one is taken. */
    private class FrameReader(private val w: Int, private val h: Int, private val format: Int, private val max: Int) :
        ImageReaderProxy {
        @Volatile private var listener: ImageReaderProxy.OnImageAvailableListener? = null
        @Volatile private var closed = false
        private var pending: ImageProxy? = null
        private val surface = Surface(SurfaceTexture(0))
        /**
         * An Android ImageReader's images have the width, height and format it was made with, but
         * the frames handed out here keep the picture file's own size and are always YUV_420_888,
         * whatever w, h and format hold.
         */
        private val pump = Thread {
            while (!closed) {
                val l = listener
                if (l != null && take(peek = true) == null) {
                    frames()?.let { synchronized(this) { pending = it } }
                    if (take(peek = true) != null) l.onImageAvailable(this)
                }
                Thread.sleep(50)
            }
        }.apply { isDaemon = true; name = "picture-camera" }

        @Synchronized
        private fun take(peek: Boolean = false): ImageProxy? = pending.also { if (!peek) pending = null }

        /**
         * Taking a frame never throws here, and frames are not counted against max, whereas an
         * ImageReader throws IllegalStateException once maxImages images are acquired and not yet
         * closed.
         */
        override fun acquireLatestImage() = take()
        override fun acquireNextImage() = take()
        /**
         * After close, an ImageReader throws IllegalStateException from its methods and from its
         * images, but here close only stops the pump, and acquiring and the getters still answer.
         */
        override fun close() {
            closed = true
        }
        override fun getHeight() = h
        override fun getWidth() = w
        override fun getImageFormat() = format
        override fun getMaxImages() = max
        override fun getSurface() = surface
        override fun setOnImageAvailableListener(listener: ImageReaderProxy.OnImageAvailableListener, executor: Executor) {
            this.listener = ImageReaderProxy.OnImageAvailableListener { r -> executor.execute { listener.onImageAvailable(r) } }
            if (!pump.isAlive) pump.start()
        }
        override fun clearOnImageAvailableListener() {
            listener = null
        }
    }

    private val NO_ANSWER = Any()

    /** An implementation of [type] that answers through [answer], else with an empty value of the return type. */
    private fun <T> fake(type: Class<T>, answer: (String, Array<Any?>?) -> Any?): T {
        val handler = InvocationHandler { proxy, method, args ->
            val given = answer(method.name, args)
            when {
                given !== NO_ANSWER -> given
                method.name == "equals" -> proxy === args!![0]
                method.name == "hashCode" -> System.identityHashCode(proxy)
                method.name == "toString" -> "${type.simpleName}(picture camera)"
                method.isDefault -> InvocationHandler.invokeDefault(proxy, method, *(args ?: emptyArray()))
                else -> empty(method.returnType)
            }
        }
        @Suppress("UNCHECKED_CAST")
        return Proxy.newProxyInstance(type.classLoader, arrayOf(type), handler) as T
    }

    private fun empty(type: Class<*>): Any? = when {
        type == Boolean::class.javaPrimitiveType -> false
        type == Int::class.javaPrimitiveType -> 0
        type == Long::class.javaPrimitiveType -> 0L
        type == Float::class.javaPrimitiveType -> 0f
        type == Double::class.javaPrimitiveType -> 0.0
        type == java.lang.Integer::class.java -> 0
        type == java.lang.Boolean::class.java -> false
        type == java.lang.Float::class.java -> 0f
        type == String::class.java -> ""
        type == android.graphics.Rect::class.java -> android.graphics.Rect(0, 0, size.width, size.height)
        type == Size::class.java -> size
        type == android.util.Range::class.java -> android.util.Range(30, 30)
        type == androidx.camera.core.DynamicRange::class.java -> androidx.camera.core.DynamicRange.SDR
        type == androidx.camera.core.impl.Quirks::class.java -> androidx.camera.core.impl.Quirks(emptyList())
        androidx.lifecycle.LiveData::class.java.isAssignableFrom(type) -> MutableLiveData<Any?>()
        type.isEnum -> type.enumConstants!!.first()
        List::class.java.isAssignableFrom(type) || type == Collection::class.java -> emptyList<Any>()
        Set::class.java.isAssignableFrom(type) -> emptySet<Any>()
        Map::class.java.isAssignableFrom(type) -> emptyMap<Any, Any>()
        type == com.google.common.util.concurrent.ListenableFuture::class.java -> Futures.immediateFuture(null)
        type.isInterface -> fake(type) { _, _ -> NO_ANSWER }
        else -> null
    }
}
