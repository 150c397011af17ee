/*
 * Turns a CameraX frame into a barcode string. It copies the frame's luma and chroma bytes into an
 * NV21 array, re-encodes the crop rectangle as JPEG, and decodes that to a Bitmap. The Bitmap
 * goes, with the frame rotation, to the ML Kit scanner built once in init. It also fetches a
 * shared event logger and, under a 30-second throttle, posts an image-construction log event, then
 * suspends on the scanner task.
 */
package app.barcode

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.YuvImage
import android.os.SystemClock
import base.LazyInstanceMap
import base.LogEventBuilder
import androidx.camera.core.ImageProxy
import clients.ScannerClient
import clients.ScannerFactory
import clients.ScannerLogConfig
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.common.MlKitException
import com.google.mlkit.vision.barcode.internal.BarcodeScannerImpl as MlKitBarcodeScannerImpl
import kotlinx.coroutines.tasks.await
import detection.DetectCallable
import events.LogEvent
import java.io.ByteArrayOutputStream
import java.util.Objects
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import logging.ImageInfoBuilder
import priority.Priority
import runtime.MainExecutor
import runtime.VisionContext
import scanning.BarcodeClient
import scanning.ScanOptions
import scanning.ScannedBarcode
import shared.EventLogger
import shared.ImageFormatType
import shared.ImageInfo
import shared.ImageSourceType
import shared.LogStage
import shared.LoggerOptions
import shared.VisionLoggers
import support.LogRunnable
import support.LoggerFactory
import tasks.CancelToken
import vision.VisionImage

object BarcodeScannerImpl : Detector {

    val scanner: BarcodeClient

    init {
        val options = ScanOptions(0, null)
        val factory = VisionContext.getInstance().get(ScannerFactory::class.java)
        // requireNonNull throws a NullPointerException when the context holds no ScannerFactory,
        // so initialization of the object fails.
        Objects.requireNonNull(factory)
        val client = factory.instances.get(options) as ScannerClient
        val executors = factory.executors
        Objects.requireNonNull(executors)
        val executor: Executor = executors.provider.get()
        val logger = LoggerFactory.create(ScannerLogConfig.create())
        scanner = MlKitBarcodeScannerImpl(options, client, executor, logger)
    }

    override suspend fun detectBarcode(frame: ImageProxy): String? {
        val mediaImage = frame.image ?: return null

        val crop = frame.cropRect

        val yPlane = mediaImage.planes[0].buffer
        val vPlane = mediaImage.planes[2].buffer

        val ySize = yPlane.remaining()
        val vuSize = vPlane.remaining()

        // Y plane followed by the interleaved VU plane, as NV21 expects.
        val nv21 = ByteArray(ySize + vuSize)
        // Each get() advances its buffer's position, so the planes are consumed here; reading the
        // same frame a second time would find zero bytes remaining.
        yPlane.get(nv21, 0, ySize)
        vPlane.get(nv21, ySize, vuSize)

        val yuvImage = YuvImage(nv21, ImageFormat.NV21, mediaImage.width, mediaImage.height, null)

        val out = ByteArrayOutputStream()
        // Compression keeps only the crop rectangle at quality 100, so the decoded Bitmap has the
        // crop's size, not the full image size.
        yuvImage.compressToJpeg(crop, 100, out)

        val jpegBytes = out.toByteArray()

        val bitmap: Bitmap = BitmapFactory.decodeByteArray(jpegBytes, 0, jpegBytes.size)

        val rotation = frame.imageInfo.rotationDegrees
        val startTime = SystemClock.elapsedRealtime()
        val inputImage = VisionImage(bitmap, rotation)
        val height = bitmap.height
        val width = bitmap.width
        val byteCount = bitmap.allocationByteCount

        // The logger comes from a shared map under the VisionLoggers class lock; the nested block
        // takes the same monitor again, which Java monitors allow because they are reentrant.
        val eventLogger = synchronized(VisionLoggers::class.java) {
            val enableFirelog: Boolean? = true
            val priority = Priority.VERY_LOW
            val eventType: Int? = 0
            val enableClearcut: Boolean? = VisionLoggers.enabledLibraries.contains("vision-common")
            var missing = ""
            if (enableClearcut == null) {
                missing += " enableClearcut"
            }
            if (enableFirelog == null) {
                missing += " enableFirelog"
            }
            if (eventType == null) {
                missing += " firelogEventType"
            }
            if (missing.isNotEmpty()) {
                throw IllegalStateException("Missing required properties:$missing")
            }
            val loggerOptions = LoggerOptions("vision-common", enableClearcut, true, priority, eventType)
            synchronized(VisionLoggers::class.java) {
                if (VisionLoggers.loggers == null) {
                    VisionLoggers.loggers = LazyInstanceMap(2)
                }
                VisionLoggers.loggers!!.get(loggerOptions) as EventLogger
            }
        }

        // startTime was taken before image construction and this is measured after the logger
        // lookup, so the logged duration covers both.
        val elapsed = SystemClock.elapsedRealtime() - startTime
        val stage = LogStage.INPUT_IMAGE_CONSTRUCTION
        val now = SystemClock.elapsedRealtime()
        // Image construction is logged at most once every 30 seconds.
        if (eventLogger.lastLogTimes[stage] == null || now - eventLogger.lastLogTimes[stage]!! > TimeUnit.SECONDS.toMillis(30L)) {
            // The timestamp is stored before the event is built; with a last log at 0 ms, a call
            // at 30000 ms is skipped and one at 30001 ms logs.
            eventLogger.lastLogTimes[stage] = now
            val details = ImageInfoBuilder()
            details.imageFormat = ImageFormatType.BITMAP
            details.imageSource = ImageSourceType.BITMAP
            // Masking with MAX_VALUE clears the sign bit, so these fields are never negative; a
            // value of -1 would become Int.MAX_VALUE.
            details.byteSize = byteCount and Int.MAX_VALUE
            details.height = height and Int.MAX_VALUE
            details.width = width and Int.MAX_VALUE
            details.durationMs = elapsed and Long.MAX_VALUE
            details.rotationDegrees = rotation and Int.MAX_VALUE
            val imageInfo = ImageInfo(details)
            val eventBuilder = LogEventBuilder(8)
            eventBuilder.imageInfo = imageInfo
            val event = LogEvent(eventBuilder)
            // The event is posted to the main executor and not awaited, so detection continues
            // without waiting for logging.
            MainExecutor.INSTANCE.execute(LogRunnable(eventLogger, event, stage))
        }

        val visionBase = scanner as MlKitBarcodeScannerImpl
        // Both checks and the submission run under the scanner's lock, and the already-closed
        // branch is tested first, so it wins even for undersized images.
        val task = synchronized(visionBase) {
            if (visionBase.t.get()) {
                Tasks.forException(MlKitException("This detector is already closed!", MlKitException.UNAVAILABLE))
            } else if (inputImage.width >= 32 && inputImage.height >= 32) {
                visionBase.u.a(visionBase.w, DetectCallable(visionBase, inputImage), visionBase.v.a as CancelToken)
            } else {
                Tasks.forException(MlKitException("InputImage width and height should be at least 32!", MlKitException.INVALID_ARGUMENT))
            }
        }
        // await suspends until the task completes and rethrows a failed task's exception, so both
        // early errors reach the caller as MlKitException.
        val barcodes = task.await() as List<*>

        // Only the first detected barcode is used; an empty result list returns null.
        val barcode = barcodes.firstOrNull() as ScannedBarcode?

        return barcode?.let { it.content.text() }

    }
}
