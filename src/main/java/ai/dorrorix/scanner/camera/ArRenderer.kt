/*
 * Drives an ARCore session from a GL render thread. Each frame it draws the camera background and
 * hit-tests a point near a screen edge chosen from the device orientation. On an upward-facing
 * horizontal plane it builds four plane-anchored points whose spacing gives a physical width and
 * height. The lifecycle callbacks create, configure, resume and pause the Session, while
 * onSurfaceCreated and onSurfaceChanged build the GL targets and viewport that onDrawFrame later
 * dereferences. Measurements and diagnostics go into defaultsMap and overridesMap. Once four
 * anchors exist and a camera image has been grabbed through cameraImagePending, the anchors are
 * projected into that image and the region is warped to a rectangle for onBitmapReady; capture
 * then stops until resetRequested or a resume clears it.
 */
package ai.dorrorix.scanner.camera

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.hardware.camera2.CameraManager
import android.opengl.GLSurfaceView
import android.opengl.Matrix
import android.util.Log
import android.view.Surface
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.google.ar.core.Anchor
import com.google.ar.core.CameraConfig
import com.google.ar.core.CameraConfigFilter
import com.google.ar.core.Config
import com.google.ar.core.Coordinates2d
import com.google.ar.core.Frame
import com.google.ar.core.HitResult
import com.google.ar.core.Plane
import com.google.ar.core.Pose
import com.google.ar.core.Session
import com.google.ar.core.TrackingState
import com.google.ar.core.exceptions.CameraNotAvailableException
import com.google.ar.core.exceptions.FatalException
import com.google.ar.core.exceptions.NotYetAvailableException
import com.google.ar.core.exceptions.UnavailableException
import extensions.heightCm
import extensions.toBitmap
import extensions.widthCm
import app.camera2.CastRayResult
import app.camera2.TextureSizeComparator as DescendingComparator
import helpers.DisplayRotationHelper
import app.camera2.Edge
import app.camera2.LineGeometry
import helpers.PlanePoints
import app.camera2.SizeAreaComparator
import app.camera2.ScannerConstants.defaultsMap
import app.camera2.ScannerConstants.overridesMap
import java.util.ArrayList
import java.util.EnumSet
import java.util.LinkedList
import java.util.Queue
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sqrt
import androidx.lifecycle.LifecycleObserver
import app.core2.logError
import app.picture.PhysicalSize
import app.render.GlRender as Renderer
import rendering.BackgroundTargets
import rendering.Framebuffer
import rendering.Mesh
import rendering.PlaneRenderer
import rendering.Shader
import rendering.VertexBuffer

/**
 * Implements the renderer callbacks for GL-thread work and observes the lifecycle for session
 * management. The three callbacks report plane presence, a finished capture with its size, and
 * errors wrapped in DorrorixArException.
 */
class ArRenderer(
    internal val context: Context,
    private val autoFocusEnabled: Boolean,
    private val planeVisualizationEnabled: Boolean,
    private val pointCloudEnabled: Boolean,
    private val onPlaneDetectionChange: (Boolean) -> Unit,
    private val onBitmapReady: (Bitmap, PhysicalSize) -> Unit,
    private val onError: (DorrorixArException) -> Unit,
) : Renderer.Callbacks, LifecycleObserver {
    /**
     * Set from outside; onPause and onResume forward to it so GL rendering follows the session
     * state.
     */
    var surfaceView: GLSurfaceView? = null
    /**
     * onResume does nothing while this is null, and onDestroy nulls it, so it must be assigned
     * before the first resume.
     */
    var glRenderer: Renderer? = null

    /**
     * Tracks viewport size and rotation; onSurfaceChanged marks it changed and onDrawFrame passes
     * the new geometry to the session once.
     */
    private val displayRotationHelper: DisplayRotationHelper =
        DisplayRotationHelper(context)

    /**
     * Created lazily in onResume; while it is null, onDrawFrame returns at once.
     */
    var session: Session? = null

    /**
     * Ensures the camera texture name is handed to the session only once, on the first frame that
     * has a session.
     */
    private var cameraTexturesSet = false
    /**
     * Timestamp of the point cloud last uploaded; a cloud with the same or an older timestamp is
     * drawn from the existing buffer.
     */
    private var lastPointCloudTimestamp: Long = 0

    /**
     * Filled in onResume from the filtered supported configs and read by configureSession.
     */
    private var cameraConfigs: List<CameraConfig> = emptyList()

    private var planeRenderer: PlaneRenderer? = null
    private var backgroundRenderer: BackgroundTargets? = null
    /**
     * Offscreen target cleared each frame and later composited over the background by the
     * occlusion shader; created at 1 by 1 and resized in onSurfaceChanged.
     */
    private var virtualSceneFramebuffer: Framebuffer? = null

    // Point Cloud
    private var pointCloudVertexBuffer: VertexBuffer? = null
    private var pointCloudMesh: Mesh? = null
    private var pointCloudShader: Shader? = null

    // Keep track of the last point cloud rendered to avoid updating the VBO if point cloud
    // was not changed.  Do this using the timestamp since we can't compare PointCloud objects.

    // Temporary matrix allocated here to reduce number of allocations for each frame.
    private val anchorMatrix = FloatArray(16)

    /**
     * View and projection matrices of the current frame; getNearFarPoints reads them, so its rays
     * match the current frame only after onDrawFrame has filled them.
     */
    private val viewMatrix = FloatArray(16)
    private val projectionMatrix = FloatArray(16)

    /**
     * Scratch matrices reused for each anchor projection and for the point cloud draw.
     */
    private val anchorModelView = FloatArray(16)
    private val modelViewProjectionMatrix = FloatArray(16)

    // Anchors placed at the points found on the detected plane.
    private val anchors: ArrayList<Anchor> = ArrayList()

    /**
     * System services fetched once in init; cropAndWarpBitmap reads the display rotation from
     * windowManager.
     */
    private val windowManager: WindowManager?
    internal val cameraManager: CameraManager?

    var cameraImagePending: Boolean = false
    /**
     * Set from outside to start a new measurement; onDrawFrame consumes it at the start of the
     * next frame and drops any capture state.
     */
    var resetRequested: Boolean = false
    /**
     * Set true on every successful resume; while it is true, each frame reports through
     * onPlaneDetectionChange whether anchors exist.
     */
    private var planesPending: Boolean = false
    /**
     * Once a capture has been delivered, frames only draw the background until a reset or a resume
     * clears this.
     */
    private var captured: Boolean = false

    /**
     * Camera image grabbed when cameraImagePending was set; it waits here until four anchors
     * exist, then is warped and cleared.
     */
    private var bitmap: Bitmap? = null

    /**
     * Used to derive per-frame rates; frameRates holds at most the last 30 values for a rolling
     * average.
     */
    private var lastFrameTimestamp: Long = 0
    private var frameRates: Queue<Int> = LinkedList()

    /**
     * Either service may be null, since ContextCompat.getSystemService returns null rather than
     * throwing when a service is unavailable.
     */
    init {
        // Get the instances of windowManager and cameraManager during initialization
        windowManager = ContextCompat.getSystemService(context, WindowManager::class.java)
        cameraManager = ContextCompat.getSystemService(context, CameraManager::class.java)
    }

    /**
     * Runs once per GL frame in a fixed order: session setup, frame update, optional camera image
     * grab, shader creation, background draw. Unless a capture was already delivered, it then does
     * measurement, anchors, overlays, compositing and the capture itself.
     */
    override fun onDrawFrame(render: Renderer) {
        // Null session means onResume wasn't successful
        val localSession = session ?: return

        // A new session start measures and captures again.
        if (resetRequested) {
            // Clearing the image as well ensures the next capture uses a camera frame taken after
            // the reset.
            resetRequested = false
            captured = false
            bitmap = null
        }

        // Texture names should only be set once on a GL thread unless they change. This is done during
        // onDrawFrame rather than onSurfaceCreated since the session is not guaranteed to have been
        // initialized during the execution of onSurfaceCreated.
        if (!cameraTexturesSet) {
            // The session renders the camera feed into this single texture owned by the background
            // targets, so onSurfaceCreated must have created them.
            val textureIds = IntArray(1) { backgroundRenderer!!.cameraTexture.id }
            localSession.setCameraTextureNames(textureIds)
            cameraTexturesSet = true
        }

        // Notify ARCore session that the view size changed so that the perspective matrix and
        // the video background can be properly adjusted.
        if (displayRotationHelper.viewportChanged) {
            localSession.setDisplayGeometry(
                displayRotationHelper.display.rotation,
                displayRotationHelper.viewportWidth,
                displayRotationHelper.viewportHeight,
            )
            // Cleared here so the geometry is sent only once per change.
            displayRotationHelper.viewportChanged = false
        }

        // Obtain the current frame from the ARCore session.
        val frame =
            try {
                // With LATEST_CAMERA_IMAGE set in configureSession, update returns without waiting
                // for a new camera frame.
                session?.update()
            } catch (e: CameraNotAvailableException) {
                Log.e("ArRenderer", "Camera not available during onDrawFrame", e)
                return
            }
        if (frame == null) {
            return
        }
        val camera = frame.camera

        // Set by the caller to grab one camera image; it stays set through
        // NotYetAvailableException, so the next frame retries.
        if (cameraImagePending) {
            try {
                // The image is closed even when the conversion throws, so its slot is freed.
                frame.acquireCameraImage().use { bitmap = it.toBitmap() }
                cameraImagePending = false
            } catch (e: NotYetAvailableException) {
                Log.d("ArRenderer", "onDrawFrame: Not yet available")
            } catch (e: IllegalArgumentException) {
                // A failed conversion is reported, and the rest of this frame is skipped.
                onError(DorrorixArException(e))
                return
            }
        }

        // If background shader is null or marked as dirty, create a new one based on the current
        // configuration.
        backgroundRenderer?.let { background ->
            if (background.backgroundShader != null) {
                if (!background.backgroundDirty) {
                    // Shader is already initialized and does not need re-creation.
                    return@let
                }
                // Close the old Shader since we're re-creating it and mark it as not dirty.
                background.backgroundShader?.close()
                background.backgroundShader = null
                background.backgroundDirty = false
            }

            // Create a new background shader based on the configured parameters.
            val shader =
                Shader.create(
                    render,
                    "shaders/background_show_camera.vert",
                    "shaders/background_show_camera.frag",
                    null,
                )
            // The background shader samples the texture the session writes the camera image into.
            shader.setTexture("u_CameraColorTexture", background.cameraTexture)
            shader.depthWrite = false
            shader.depthTest = false

            background.backgroundShader = shader
        }

        // If occlusion shader is null or marked as dirty, create a new one based on the current
        // configuration.
        backgroundRenderer?.let { background ->
            if (background.occlusionShader != null) {
                if (!background.occlusionDirty) {
                    // Shader is already initialized and does not need re-creation.
                    return@let
                }
                // Close the old Shader since we're re-creating it and mark it as not dirty.
                background.occlusionShader?.close()
                background.occlusionShader = null
                background.occlusionDirty = false
            }

            // Create a new occlusion shader based on the configured parameters.
            val shader =
                Shader.create(
                    render,
                    "shaders/occlusion.vert",
                    "shaders/occlusion.frag",
                    hashMapOf("USE_OCCLUSION" to "0"),
                )
            // Depth is neither tested nor written, so the composite lies over the background;
            // standard alpha blending below mixes in the virtual scene.
            shader.depthWrite = false
            shader.depthTest = false
            shader.sourceRgbBlend = Shader.BlendFactor.SRC_ALPHA
            shader.destRgbBlend = Shader.BlendFactor.ONE_MINUS_SRC_ALPHA
            shader.sourceAlphaBlend = Shader.BlendFactor.SRC_ALPHA
            shader.destAlphaBlend = Shader.BlendFactor.ONE_MINUS_SRC_ALPHA

            background.occlusionShader = shader
        }

        // Non-null once onSurfaceCreated has run.
        val renderTargets = backgroundRenderer!!
        if (frame.hasDisplayGeometryChanged()) {
            // If display rotation changed (also includes view size change), we need to re-query the uv
            // coordinates for the screen rect, as they may have changed as well.
            frame.transformCoordinates2d(
                Coordinates2d.OPENGL_NORMALIZED_DEVICE_COORDINATES,
                BackgroundTargets.DEFAULT_UVS,
                Coordinates2d.TEXTURE_NORMALIZED,
                renderTargets.transformedUvs,
            )
            // uvTransform is rebuilt from the new UVs so the background mesh keeps matching the
            // camera image after a rotation or resize.
            renderTargets.uvTransform.update(renderTargets.transformedUvs)
        }

        // BEGIN: Draw AR background image

        // If rendering or frame update is paused, AR camera image may have no valid texture ID.
        val frameTimestamp = frame.timestamp
        if (frameTimestamp != 0L) {
            // Suppress rendering if the camera did not produce the first frame yet. This is to avoid
            // drawing possible leftover data from previous sessions if the texture is reused.
            backgroundRenderer?.let { background ->
                render.draw(background.mesh, background.backgroundShader!!)
            }
        }
        // END: Draw AR background image

        if (captured) {
            // After a capture, frames keep drawing the camera background but skip measurement,
            // anchors and overlays.
            return
        }

        // Frame timestamps are in nanoseconds, so 1e9 over the delta is frames per second: a delta
        // of 33,333,333 gives 30.
        val timeDelta = frameTimestamp - lastFrameTimestamp

        if (timeDelta > 0) {
            val frameRate = (1e9 / timeDelta).roundToInt()

            // Keeps a window of the 30 latest rates; once the queue is full, the oldest is dropped
            // before the new one is added.
            if (frameRates.size == 30) {
                frameRates.remove()
            }
            frameRates.add(frameRate)

            val avg = frameRates.average()

            // The published fps is the rounded mean of the window.
            defaultsMap["fps"] = avg.roundToInt()
        }

        // Stored even when the delta is not positive, so a repeated timestamp adds no sample.
        lastFrameTimestamp = frameTimestamp

        // Get projection matrix.
        camera.getProjectionMatrix(projectionMatrix, 0, 0.1f, 100.0f)

        // Get camera matrix and draw.
        camera.getViewMatrix(viewMatrix, 0)

        // Clear frame buffer to transparent color.
        render.clear(virtualSceneFramebuffer, 0f, 0f, 0f, 0f)

        // Remove the anchors of the previous frame.
        clearAnchors()

        // Full display size in pixels, used as the bounds for the probe point and the corner rays
        // below.
        val posX: Int = Resources.getSystem().displayMetrics.widthPixels
        val posY: Int = Resources.getSystem().displayMetrics.heightPixels

        // Cleared each frame and set again only when plane points are computed.
        defaultsMap["edge"] = null

        // Defaults to the bottom edge when no usable orientation is present.
        var edge: Edge = Edge.BOTTOM

        // A missing entry, or one that is not a FloatArray, gives an empty array, which keeps the
        // default edge.
        val deviceOrientation =
            defaultsMap.get().data["device_orientation"] as? FloatArray ?: floatArrayOf()

        if (deviceOrientation.isNotEmpty() && deviceOrientation.size == 3) {
            // Index 1 is read as pitch and index 2 as roll.
            val pitch = deviceOrientation[1]
            val roll = deviceOrientation[2]

            // Examples: roll 120 gives TOP; pitch -80 with roll 5 gives BOTTOM, since |-80+90| =
            // 10 > 5; pitch -90 with roll -30 gives RIGHT, since 0 is not above 30 and roll is
            // negative.
            edge =
                when {
                    abs(roll) > 90 -> Edge.TOP
                    abs(pitch + 90) > abs(roll) -> Edge.BOTTOM
                    roll < 0 -> Edge.RIGHT
                    else -> Edge.LEFT
                }
        }

        // The probe point sits 10 pixels inside the middle of the chosen edge; on a 1080 by 2400
        // display, BOTTOM gives (540, 2390).
        val point =
            when (edge) {
                Edge.BOTTOM -> {
                    PointF(posX / 2f, posY.toFloat() - 10f)
                }

                Edge.TOP -> {
                    PointF(posX / 2f, 10f)
                }

                Edge.RIGHT -> {
                    PointF(posX.toFloat() - 10f, posY / 2f)
                }

                Edge.LEFT -> {
                    PointF(10f, posY / 2f)
                }

            }

        // Collects every accepted hit; it is passed on inside CastRayResult.
        val intersections = ArrayList<HitResult>()

        // Hit test at a point near the chosen screen edge
        val hits = frame.hitTest(point.x, point.y)

        // Keeps a hit only if it lies inside the polygon of a horizontal upward-facing plane and
        // the camera is on the side its pose Y axis points to.
        val result: ArrayList<HitResult> =
            hits.fold(arrayListOf()) { acc: ArrayList<HitResult>, hitResult: HitResult ->
                val trackable = hitResult.trackable

                val hitPose: Pose = hitResult.hitPose

                val cameraPose = camera.pose

                val rayVec = FloatArray(3)
                val cameraX: Float = cameraPose.tx()
                val cameraY: Float = cameraPose.ty()
                val cameraZ: Float = cameraPose.tz()

                // Axis 1 is the pose Y axis, which for a plane hit is the plane normal, so the dot
                // product below is positive when the camera is above the plane.
                hitPose.getTransformedAxis(1, 1.0f, rayVec, 0)

                val deltaX: Float = cameraX - hitPose.tx()
                val deltaY: Float = cameraY - hitPose.ty()
                val deltaZ: Float = cameraZ - hitPose.tz()

                val d_x = deltaX * rayVec[0]
                val d_y = deltaY * rayVec[1]
                val d_z = deltaZ * rayVec[2]

                var dotProduct = d_z + (d_y + d_x)

                if (((trackable is Plane && trackable.isPoseInPolygon(hitResult.hitPose)) &&
                            dotProduct > 0) &&
                    trackable.type == Plane.Type.HORIZONTAL_UPWARD_FACING
                ) {
                    acc.add(hitResult)
                }

                acc
            }

        intersections += result

        // ARCore returns hits sorted by increasing distance and the filter keeps that order, so
        // this takes the farthest accepted hit.
        val rayHit = result.reversed().firstOrNull()

        val planesOfHit =
            rayHit?.let {
                // The cast holds because the filter only accepts Plane trackables.
                val plane = it.trackable as Plane

                val planePose =
                    plane.centerPose // Get the world pose of the plane (orientation and position)
                val hitPosition =
                    rayHit.hitPose.translation // Get the 3D position in world space where the hit occurred

                // Transform the hit position into the plane's local coordinate system
                val localCoords = planePose.inverse().transformPoint(hitPosition) // Convert to local space

                // Keep the x and z coordinates, y is the height above the plane
                CastRayResult(intersections, plane, PointF(localCoords[0], localCoords[2]), rayHit.distance)
            }

        // For each accepted hit, this is the signed distance from hit to camera along the hit pose
        // Y axis, that is, the camera height above that plane; it is null when nothing was hit.
        defaultsMap["distances_to_planes"] =
            planesOfHit?.planes?.map { hit ->
                val hitPose = hit.hitPose
                val cameraPose = camera.pose

                // Get the planes's local axis
                val normal = FloatArray(3)
                val cameraX: Float = cameraPose.tx()
                val cameraY: Float = cameraPose.ty()
                val cameraZ: Float = cameraPose.tz()

                hitPose.getTransformedAxis(1, 1.0f, normal, 0)

                normal[0] * (cameraX - hitPose.tx()) +
                        normal[1] * (cameraY - hitPose.ty()) +
                        normal[2] * (cameraZ - hitPose.tz())
            }?.toFloatArray()

        // Builds four plane-local points for the bottom, left and right edges; TOP, or no hit,
        // gives null, which leaves no anchors this frame.
        val pointsOnPlane =
            planesOfHit?.let { hit ->
                val plane = hit.plane
                val point = hit.hitPosition

                // Only written when a plane was hit, so a non-null edge shows that points were
                // attempted for it.
                defaultsMap["edge"] = edge

                when (edge) {
                    Edge.BOTTOM -> {
                        // Each call returns the world-space near and far points of the ray through
                        // a view pixel 10 pixels inside a corner of the display.
                        val (nearLeft, farLeft) = getNearFarPoints(frame, 10f, 10f)
                        val (nearRight, farRight) = getNearFarPoints(frame, posX - 10f, 10f)

                        val floorNormal = floatArrayOf(0.0f, 1.0f, 0.0f)
                        val p = plane.centerPose.translation
                        plane.centerPose.rotateVector(floorNormal)

                        // A null result, for a ray parallel to the plane, makes the !! below throw
                        // a NullPointerException.
                        val intersectionLeft =
                            intersectRayPlane(
                                nearLeft,
                                farLeft,
                                Point3d(
                                    p[0],
                                    p[1],
                                    p[2],
                                ),
                                Point3d(
                                    floorNormal[0],
                                    floorNormal[1],
                                    floorNormal[2],
                                ),
                            )
                        val intersectionRight =
                            intersectRayPlane(
                                nearRight,
                                farRight,
                                Point3d(
                                    p[0],
                                    p[1],
                                    p[2],
                                ),
                                Point3d(floorNormal[0], floorNormal[1], floorNormal[2]),
                            )

                        // Convert 3D raycast hits to 2D Cartesian coordinates
                        val v1 =
                            toPlaneLocal(floatArrayOf(intersectionLeft!!.x, intersectionLeft.y, intersectionLeft.z), plane)
                        val v2 =
                            toPlaneLocal(
                                floatArrayOf(intersectionRight!!.x, intersectionRight.y, intersectionRight.z),
                                plane
                            )
                        // The LineGeometry steps combine the two ray points v1 and v2 with the
                        // hit's plane-local position to give i1 and i2.
                        val lineOfInterest = LineGeometry.verticalIntercept(LineGeometry.lineFromPoints(v1, v2), point)
                        val h1 = LineGeometry.perpendicularIntercept(lineOfInterest, v1)
                        val h2 = LineGeometry.perpendicularIntercept(lineOfInterest, v2)
                        val i1 = LineGeometry.intersect(lineOfInterest, h1)
                        val i2 = LineGeometry.intersect(lineOfInterest, h2)

                        // Anchor order matters: the capture code measures sides from anchor 0 to 1
                        // and from 0 to 2, and cropAndWarpBitmap maps corners 2, 3, 1 and 0 to the
                        // output corners.
                        PlanePoints(plane, listOf(i1, i2, v1, v2))
                    }

                    Edge.LEFT -> {
                        // Same steps as BOTTOM, with rays through two different view pixels.
                        val (nearTopLeft, farTopLeft) = getNearFarPoints(frame, posX - 10f, 10f)
                        val (nearBottomLeft, farBottomLeft) = getNearFarPoints(frame, posX - 10f, posY - 10f)

                        val floorNormal = floatArrayOf(0.0f, 1.0f, 0.0f)
                        val p = plane.centerPose.translation
                        plane.centerPose.rotateVector(floorNormal)

                        val intersectionTopLeft =
                            intersectRayPlane(
                                nearTopLeft,
                                farTopLeft,
                                Point3d(p[0], p[1], p[2]),
                                Point3d(floorNormal[0], floorNormal[1], floorNormal[2]),
                            )
                        val intersectionBottomLeft =
                            intersectRayPlane(
                                nearBottomLeft,
                                farBottomLeft,
                                Point3d(p[0], p[1], p[2]),
                                Point3d(floorNormal[0], floorNormal[1], floorNormal[2]),
                            )

                        // Convert 3D raycast hits to 2D Cartesian coordinates
                        val v1 =
                            toPlaneLocal(
                                floatArrayOf(intersectionTopLeft!!.x, intersectionTopLeft.y, intersectionTopLeft.z),
                                plane
                            )
                        val v2 =
                            toPlaneLocal(
                                floatArrayOf(
                                    intersectionBottomLeft!!.x,
                                    intersectionBottomLeft.y,
                                    intersectionBottomLeft.z
                                ),
                                plane
                            )
                        val lineOfInterest = LineGeometry.verticalIntercept(LineGeometry.lineFromPoints(v1, v2), point)
                        val h1 = LineGeometry.perpendicularIntercept(lineOfInterest, v1)
                        val h2 = LineGeometry.perpendicularIntercept(lineOfInterest, v2)
                        val i1 = LineGeometry.intersect(lineOfInterest, h1)
                        val i2 = LineGeometry.intersect(lineOfInterest, h2)

                        // Listed as i2, v2, i1, v1, so for this edge anchor 0 is i2 and anchor 2
                        // is i1.
                        PlanePoints(plane, listOf(i2, v2, i1, v1))
                    }

                    Edge.RIGHT -> {
                        // Calculate near and far points for top-right and bottom-right
                        val (nearTopRight, farTopRight) = getNearFarPoints(frame, 10f, 10f)
                        val (nearBottomRight, farBottomRight) = getNearFarPoints(frame, 10f, posY - 10f)

                        // Set up plane normal and translation
                        val floorNormal = floatArrayOf(0.0f, 1.0f, 0.0f) // Assuming a horizontal plane
                        val p = plane.centerPose.translation
                        plane.centerPose.rotateVector(floorNormal)

                        // Intersect top-right and bottom-right rays with the plane
                        val intersectionTopRight =
                            intersectRayPlane(
                                nearTopRight,
                                farTopRight,
                                Point3d(p[0], p[1], p[2]),
                                Point3d(floorNormal[0], floorNormal[1], floorNormal[2]),
                            )
                        val intersectionBottomRight =
                            intersectRayPlane(
                                nearBottomRight,
                                farBottomRight,
                                Point3d(p[0], p[1], p[2]),
                                Point3d(floorNormal[0], floorNormal[1], floorNormal[2]),
                            )

                        // Convert ray intersections to planeLocal coordinates
                        val v1 =
                            toPlaneLocal(
                                floatArrayOf(intersectionTopRight!!.x, intersectionTopRight.y, intersectionTopRight.z),
                                plane
                            )
                        val v2 =
                            toPlaneLocal(
                                floatArrayOf(
                                    intersectionBottomRight!!.x,
                                    intersectionBottomRight.y,
                                    intersectionBottomRight.z
                                ),
                                plane
                            )

                        // Create line of interest and calculate points of interest
                        val lineOfInterest = LineGeometry.verticalIntercept(LineGeometry.lineFromPoints(v1, v2), point)
                        val h1 = LineGeometry.perpendicularIntercept(lineOfInterest, v1)
                        val h2 = LineGeometry.perpendicularIntercept(lineOfInterest, v2)
                        val i1 = LineGeometry.intersect(lineOfInterest, h1)
                        val i2 = LineGeometry.intersect(lineOfInterest, h2)

                        // Listed as v2, i2, v1, i1, so here anchor 0 is v2 and anchor 2 is v1.
                        PlanePoints(plane, listOf(v2, i2, v1, i1))
                    }

                    // No points are built for the top edge.
                    Edge.TOP -> null
                }
            }

        // Publishes the point count, which is 0 when none were built.
        defaultsMap["points_on_plane"] = pointsOnPlane?.points?.size ?: 0

        pointsOnPlane?.let { planePointResult ->
            val pose = planePointResult.plane.centerPose
            val rotation = pose.rotationQuaternion

            try {
                // Each 2D point holds plane-local x and z; it is lifted to (x, 0, z) on the plane,
                // moved to world space by the center pose, and anchored with the plane's rotation.
                for (point in planePointResult.points) {
                    // Transform each point to world coordinates
                    val ox = point.x
                    // point.y carries the plane-local z coordinate, since toPlaneLocal stores z in
                    // the y field.
                    val oz = point.y
                    val localPose = floatArrayOf(ox, 0f, oz)
                    val translation = pose.transformPoint(localPose)

                    val newAnchor =
                        planePointResult.plane.createAnchor(Pose(translation, rotation))

                    // Add the new anchor to the list of anchors
                    anchors.add(newAnchor)
                }
            } catch (e: FatalException) {
                // If anchor creation fails, all anchors from this frame are dropped, so the size
                // check below never sees a partial set.
                e.logError()

                clearAnchors()
            }
        }

        if (planesPending) {
            // After a resume, reports each frame whether this frame produced anchors.
            onPlaneDetectionChange(anchors.isNotEmpty())
        }

        // Update and draw the point cloud.
        if (pointCloudEnabled) {
            // use closes the point cloud after drawing so ARCore can release it.
            frame.acquirePointCloud().use { pointCloud ->
                defaultsMap["point_cloud_points"] = pointCloud.points.remaining()
                if (pointCloud.timestamp > lastPointCloudTimestamp) {
                    pointCloudVertexBuffer?.set(pointCloud.points)
                    lastPointCloudTimestamp = pointCloud.timestamp
                }
                // The points are already in world space, so projection times view is the whole
                // transform.
                Matrix.multiplyMM(modelViewProjectionMatrix, 0, projectionMatrix, 0, viewMatrix, 0)
                pointCloudShader!!.setMat4("u_ModelViewProjection", modelViewProjectionMatrix)
                render.draw(pointCloudMesh!!, pointCloudShader!!)
            }
        }

        // Visualize planes.
        if (planeVisualizationEnabled) {
            // Draws the plane the points were built on. Without points, it falls back to the
            // tracked, non-subsumed plane the camera sits highest above and skips planes the
            // camera is below.
            val plane =
                if (pointsOnPlane == null) {
                    val trackedPlane =
                        session?.getAllTrackables(Plane::class.java)?.let {
                            val cameraPose = camera.displayOrientedPose

                            it
                                .mapNotNull { hit ->

                                    if (hit.trackingState == TrackingState.TRACKING && hit.subsumedBy == null) {
                                        val hitPose = hit.centerPose
                                        // Get the planes's local axis
                                        val normal = FloatArray(3)
                                        val cameraX: Float = cameraPose.tx()
                                        val cameraY: Float = cameraPose.ty()
                                        val cameraZ: Float = cameraPose.tz()

                                        hitPose.getTransformedAxis(1, 1.0f, normal, 0)

                                        val x = normal[0] * (cameraX - hitPose.tx())
                                        val y = normal[1] * (cameraY - hitPose.ty())
                                        val z = normal[2] * (cameraZ - hitPose.tz())

                                        // Signed camera height above the plane along its normal; a
                                        // negative value means the camera is below it.
                                        val distance = x + y + z

                                        if (distance < 0) {
                                            null
                                        } else {
                                            SortablePlane(hit, distance)
                                        }
                                    } else {
                                        null
                                    }
                                }.maxByOrNull {
                                    it.distance
                                }?.plane
                        }

                    trackedPlane
                } else {
                    pointsOnPlane.plane
                }

            if (plane != null) {
                planeRenderer?.draw(render, plane, camera.displayOrientedPose, projectionMatrix)
            }
        }

        // A size exists only with exactly four anchors: width is the distance from anchor 0 to
        // anchor 1, and height from anchor 0 to anchor 2, in ARCore world units (meters). For
        // a=(0,0,0) and b=(0.3,0,0.4), sideAB is 0.5.
        val size =
            if (anchors.size != 4) {
                null
            } else {
                val a = anchors[0].pose.translation

                val b = anchors[1].pose.translation

                val c = anchors[2].pose.translation

                val sideAB =
                    sqrt(
                        (a[0] - b[0]).toDouble().pow(2.0) +
                                (a[1] - b[1]).toDouble().pow(2.0) +
                                (a[2] - b[2]).toDouble().pow(2.0)
                    ).toFloat()

                val sideAC =
                    sqrt(
                        (a[0] - c[0]).toDouble().pow(2.0) +
                                (a[1] - c[1]).toDouble().pow(2.0) +
                                (a[2] - c[2]).toDouble().pow(2.0)
                    ).toFloat()

                PhysicalSize(sideAB, sideAC)
            }

        // Both are null while no size exists.
        defaultsMap["width_in_cm"] = size?.widthCm
        defaultsMap["height_in_cm"] = size?.heightCm

        // Composite the virtual scene onto the background using the occlusion shader.
        backgroundRenderer?.let { background ->
            val framebuffer = virtualSceneFramebuffer!!
            val shader = background.occlusionShader

            // Update shader properties and draw
            shader!!.setTexture("u_VirtualSceneColorTexture", framebuffer.colorTexture)
            if (background.occlusionDirty) {
                val depthTexture = framebuffer.depthTexture
                shader.setTexture("u_VirtualSceneDepthTexture", depthTexture)
                // 0.1 and 100 match the near and far planes used for the projection matrix above.
                shader.setFloat("u_ZNear", 0.1f)
                shader.setFloat("u_ZFar", 100.0f)
            }
            render.draw(background.mesh, background.occlusionShader!!)
        }

        // Capture needs both a size measured this frame and a camera image grabbed on request.
        if (size != null && bitmap != null) {
            // The final size goes into overridesMap as well as to onBitmapReady.
            overridesMap["final_width_in_cm"] = size.widthCm
            overridesMap["final_height_in_cm"] = size.heightCm

            val img = bitmap

            if (img != null) {
                val bitmapCorners =
                    arrayListOf<PointF>()

                for (anchor in anchors) {
                    // Each anchor origin is projected through projection times view times anchor
                    // pose into clip space and divided by w to get NDC. It is then mapped to
                    // camera image pixels so the corners line up with the grabbed bitmap.
                    anchor.pose.toMatrix(anchorMatrix, 0)

                    Matrix.multiplyMM(anchorModelView, 0, viewMatrix, 0, anchorMatrix, 0)
                    Matrix.multiplyMM(modelViewProjectionMatrix, 0, projectionMatrix, 0, anchorModelView, 0)

                    val clipSpaceCoords = floatArrayOf(0.0f, 0.0f, 0.0f, 1.0f)
                    val result = FloatArray(4)
                    Matrix.multiplyMV(result, 0, modelViewProjectionMatrix, 0, clipSpaceCoords, 0)

                    // Normalize the result
                    result[0] /= result[3]
                    result[1] /= result[3]

                    val converted = floatArrayOf(result[0], result[1])

                    val pixels = FloatArray(2)

                    // Convert from normalized device coordinates (NDC) to camera image pixels
                    frame.transformCoordinates2d(
                        Coordinates2d.OPENGL_NORMALIZED_DEVICE_COORDINATES,
                        converted,
                        Coordinates2d.IMAGE_PIXELS,
                        pixels
                    )

                    bitmapCorners.add(PointF(pixels[0], pixels[1]))
                }

                // A mutable ARGB_8888 copy is handed to the warp, so the grabbed image itself is
                // left as is.
                val bitmapCopy = img.copy(Bitmap.Config.ARGB_8888, true)

                try {
                    val bitmap =
                        cropAndWarpBitmap(
                            bitmapCopy,
                            bitmapCorners
                        )

                    onBitmapReady(bitmap, size)
                } catch (e: IllegalArgumentException) {
                    // A rejected bitmap or warp size is reported through onError;
                    // Bitmap.createBitmap throws IllegalArgumentException for a non-positive width
                    // or height.
                    onError(DorrorixArException(e))
                }
            }

            // Cleared and marked captured whether the warp succeeded or failed, so one grabbed
            // image yields at most one delivery.
            bitmap = null
            captured = true
        }
    }

    /**
     * Runs on the GL thread when the surface size changes; onDrawFrame forwards the flagged size
     * to the session on the next frame.
     */
    override fun onSurfaceChanged(render: Renderer, width: Int, height: Int) {
        displayRotationHelper.viewportWidth = width
        displayRotationHelper.viewportHeight = height
        displayRotationHelper.viewportChanged = true
        virtualSceneFramebuffer?.resize(width, height)
    }

    /**
     * Creates the GL resources that onDrawFrame dereferences, so it must run before the first
     * frame with a session.
     */
    override fun onSurfaceCreated(render: Renderer) {
        backgroundRenderer = BackgroundTargets()
        planeRenderer = PlaneRenderer(render)
        // A 1 by 1 placeholder that onSurfaceChanged resizes to the view.
        virtualSceneFramebuffer = Framebuffer(1, 1)

        pointCloudShader =
            Shader.create(
                render, "shaders/point_cloud.vert", "shaders/point_cloud.frag", null
            ).apply {
                setVec4("u_Color", floatArrayOf(169.0f / 255.0f, 213.0f / 255.0f, 178.0f / 255.0f, 1.0f))
                setFloat("u_PointSize", 5.0f)
            }

        // Four floats per point, matching ARCore's x, y, z and confidence layout.
        pointCloudVertexBuffer =
            VertexBuffer(4, null)

        val vertexBuffers = arrayOf(pointCloudVertexBuffer!!)

        // A point mesh over the single vertex buffer, with no index buffer.
        pointCloudMesh = Mesh(Mesh.PrimitiveMode.POINTS, null, vertexBuffers)
    }

    /**
     * Needs cameraConfigs filled and, for the camera config to apply, a paused session; onResume
     * does both before resuming.
     */
    fun configureSession() {
        // The first config after sorting with the comparator is applied; first() throws
        // NoSuchElementException when the filter left no configs.
        session?.let { session ->
            session.cameraConfig =
                cameraConfigs.sortedWith(
                    DescendingComparator(SizeAreaComparator())
                ).first()

            // Reads back the applied config to publish the top of its fps range and whether it
            // uses the depth sensor.
            val cameraConfig = session.cameraConfig

            defaultsMap["target_fps"] =
                cameraConfig.fpsRange.upper

            defaultsMap["depth_sensor_enabled"] =
                cameraConfig.depthSensorUsage ==
                        CameraConfig.DepthSensorUsage.REQUIRE_AND_USE

            // Edited here and applied with configure at the end.
            val sessionConfig = session.config

            // Configure Auto Focus mode
            sessionConfig.focusMode =
                if (autoFocusEnabled) {
                    Config.FocusMode.AUTO
                } else {
                    Config.FocusMode.FIXED
                }

            // Records the focus mode actually written to the config.
            overridesMap["auto_focus_enabled"] =
                sessionConfig.focusMode == Config.FocusMode.AUTO

            // Set other configurations specific to the AR API
            sessionConfig.updateMode = Config.UpdateMode.LATEST_CAMERA_IMAGE
            // Only horizontal planes are searched, which the hit filter in onDrawFrame also
            // requires.
            sessionConfig.planeFindingMode = Config.PlaneFindingMode.HORIZONTAL
            sessionConfig.lightEstimationMode = Config.LightEstimationMode.ENVIRONMENTAL_HDR
            // Automatic depth is enabled only on devices that support it.
            sessionConfig.depthMode =
                if (session.isDepthModeSupported(Config.DepthMode.AUTOMATIC)) {
                    Config.DepthMode.AUTOMATIC
                } else {
                    Config.DepthMode.DISABLED
                }
            sessionConfig.instantPlacementMode = Config.InstantPlacementMode.DISABLED

            session.configure(sessionConfig)
        }
    }

    /**
     * Drops the renderer reference so a later onResume returns early, then closes the session.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        glRenderer = null
        session?.close()
        session = null
    }

    /**
     * Stops display listening, the GL thread and the session; onResume undoes these steps in
     * reverse order.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        displayRotationHelper.displayManager.unregisterDisplayListener(displayRotationHelper)
        surfaceView?.onPause()
        session?.pause()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // Without a renderer, no session is started.
        if (glRenderer == null) {
            return
        }

        // A session is built once and reused across resumes; onDestroy or a camera failure drops
        // it.
        if (session == null) {
            try {
                session = Session(context)
            } catch (e: UnavailableException) {
                // Creation failures, such as ARCore being missing or unsupported, are reported and
                // the resume stops.
                onError(DorrorixArException(e))
                return
            }
        }

        // Limits configs to a 30 fps target whose depth sensor is either required or not used;
        // configureSession picks among them.
        session?.let { session ->
            val cameraConfigFilter = CameraConfigFilter(session)
                .setTargetFps(EnumSet.of(CameraConfig.TargetFps.TARGET_FPS_30))
                .setDepthSensorUsage(EnumSet.of(CameraConfig.DepthSensorUsage.REQUIRE_AND_USE, CameraConfig.DepthSensorUsage.DO_NOT_USE))

            cameraConfigs = session.getSupportedCameraConfigs(cameraConfigFilter)
        }

        try {
            configureSession()
            this.session?.resume()
            // A new resume re-enables plane reporting and allows a fresh capture.
            this.planesPending = true
            this.captured = false
        } catch (e: CameraNotAvailableException) {
            // The session is closed and dropped on camera failure, so the next resume builds a new one.
            session?.close()
            session = null
            onError(DorrorixArException(e))
            return
        }

        // GL rendering restarts only after the session is resumed.
        surfaceView?.onResume()
        // A null handler delivers display events on the calling thread's looper.
        displayRotationHelper.displayManager.registerDisplayListener(displayRotationHelper, null)
    }

    fun Point3d.dot(b: Point3d): Float = x * b.x + y * b.y + z * b.z

    // Intersects the ray from start through end with the plane; null when they are parallel.
    fun intersectRayPlane(start: Point3d, end: Point3d, planePoint: Point3d, planeNormal: Point3d): Point3d? {
        // With d = end - start and t = -n·(start - p) / n·d, the point start + t·d lies on the
        // plane. For start (0,1,0), end (0,-1,0), p at the origin and n (0,1,0): d = (0,-2,0) and
        // t = -1 / -2 = 0.5, giving (0,0,0).
        val direction = end.subtract(start)
        val denominator = planeNormal.dot(direction)

        // Rays with |n·d| of 1e-6 or less count as parallel and give null.
        if (abs(denominator) > 1e-6f) {
            val point = start.subtract(planePoint)
            val t = -planeNormal.dot(point) / denominator

            // t is not limited to [0, 1], so points before start or beyond end are returned too.
            return Point3d(start.x + direction.x * t, start.y + direction.y * t, start.z + direction.z * t)
        }

        return null
    }

    /**
     * Maps four image-pixel corners onto an upright rectangle whose sides come from corner
     * distances, and draws the image through that perspective transform.
     */
    fun cropAndWarpBitmap(
        bitmap: Bitmap,
        corners: ArrayList<PointF>,
    ): Bitmap {
        // A source with a non-positive dimension is rejected; onDrawFrame catches the
        // IllegalArgumentException from require.
        require(bitmap.width > 0 && bitmap.height > 0) { "Bitmap width and height must be > 0" }

        val matrix = android.graphics.Matrix()

        // Four corners are expected, since indexes up to 3 are read below.
        val sortedByX = ArrayList(corners)
        sortedByX.sortWith(compareBy<PointF> { p -> p.x })

        val sortedByY = ArrayList(corners)
        sortedByY.sortWith(compareBy<PointF> { p -> p.y })

        // widthTop is the distance between the two leftmost corners, and widthBottom between the
        // two topmost, both in image pixels.
        val widthTop =
            sqrt(
                (sortedByX[0].x - sortedByX[1].x).toDouble().pow(2.0) +
                        (sortedByX[0].y - sortedByX[1].y).toDouble().pow(2.0)
            ).toFloat()
        val widthBottom =
            sqrt(
                (sortedByY[0].x - sortedByY[1].x).toDouble().pow(2.0) +
                        (sortedByY[0].y - sortedByY[1].y).toDouble().pow(2.0)
            ).toFloat()

        // windowManager is fetched in init and must be non-null here.
        val rotationAngle =
            when (windowManager!!.defaultDisplay.rotation) {
                Surface.ROTATION_0 -> 0
                Surface.ROTATION_90 -> 90
                Surface.ROTATION_180 -> 180
                Surface.ROTATION_270 -> 270
                else -> 0
            }

        val cameraInfo = android.hardware.Camera.CameraInfo()
        android.hardware.Camera.getCameraInfo(0, cameraInfo)

        // Relative rotation of camera 0's sensor to the display. A sensor orientation of 90 at
        // ROTATION_0 gives 90, so widthTop becomes the output width; at ROTATION_90 it gives 0,
        // and the pair is swapped.
        val result = (cameraInfo.orientation - rotationAngle + 360) % 360

        val (finalImageWidth, finalImageHeight) =
            if (result == 90 || result == 270) {
                Pair(widthTop, widthBottom)
            } else {
                Pair(widthBottom, widthTop)
            }

        // Set the destination points for the corners of the rectangular image
        // The order here should match the order of picked corners: top-left, top-right, bottom-right, bottom-left
        val dst =
            listOf(
                PointF(0f, 0f), // top-left
                PointF(finalImageWidth, 0f), // top-right
                PointF(finalImageWidth, finalImageHeight), // bottom-right
                PointF(0f, finalImageHeight) // bottom-left
            )

        // Set the source corners in the same order as the destination points
        val src =
            listOf(
                corners[2],
                corners[3],
                corners[1],
                corners[0]
            )

        // Prepare source and destination points
        val srcFloats = FloatArray(8)
        // Flattens the points into x, y pairs, the layout setPolyToPoly expects.
        src.forEachIndexed { i, point ->
            srcFloats[2 * i] = point.x
            srcFloats[2 * i + 1] = point.y
        }
        val dstFloats = FloatArray(8)
        dst.forEachIndexed { i, point ->
            dstFloats[2 * i] = point.x
            dstFloats[2 * i + 1] = point.y
        }

        // Create a matrix to warp the image
        matrix.setPolyToPoly(srcFloats, 0, dstFloats, 0, src.size)

        // Create a new bitmap for the warped image
        val warpedBitmap =
            Bitmap.createBitmap(
                finalImageWidth.toInt(),
                finalImageHeight.toInt(),
                Bitmap.Config.ARGB_8888
            )

        // Draw the bitmap with the warp applied
        val canvas = Canvas(warpedBitmap)
        val paint =
            Paint(Paint.ANTI_ALIAS_FLAG)
        // Pixels that the matrix maps outside the output bounds are not drawn.
        canvas.drawBitmap(bitmap, matrix, paint)

        return warpedBitmap
    }

    /**
     * Turns a view pixel into a world-space ray: its NDC point at depth -1 and at +1 goes through
     * the inverse of projection times view and is divided by w. It reads the frame's projection
     * and view matrices from the fields.
     */
    fun getNearFarPoints(frame: Frame, x: Float, y: Float): Pair<Point3d, Point3d> {
        // Convert point coordinates to normalized device coordinates (NDC) for near and far planes
        val pnear = FloatArray(4)
        val pfar = FloatArray(4)

        val m = FloatArray(16)
        val mvp = FloatArray(16)

        val fromOut = FloatArray(2)

        frame.transformCoordinates2d(
            Coordinates2d.VIEW,
            floatArrayOf(x, y),
            Coordinates2d.OPENGL_NORMALIZED_DEVICE_COORDINATES,
            fromOut
        )

        val farPointNDC = floatArrayOf(fromOut[0], fromOut[1], 1f, 1f) // Far plane
        val nearPointNDC = floatArrayOf(fromOut[0], fromOut[1], -1f, 1f) // Near plane

        // Inverse MVP matrix
        Matrix.multiplyMM(mvp, 0, projectionMatrix, 0, viewMatrix, 0)
        Matrix.setIdentityM(m, 0)
        Matrix.invertM(m, 0, mvp, 0)

        // Transform the near and far points
        Matrix.multiplyMV(pnear, 0, m, 0, nearPointNDC, 0) // Near point in world space
        Matrix.multiplyMV(pfar, 0, m, 0, farPointNDC, 0) // Far point in world space

        // Homogeneous coordinates -> Cartesian coordinates
        val nearWorldSpace = floatArrayOf(pnear[0] / pnear[3], pnear[1] / pnear[3], pnear[2] / pnear[3])
        val farWorldSpace = floatArrayOf(pfar[0] / pfar[3], pfar[1] / pfar[3], pfar[2] / pfar[3])

        val nearPoint = Point3d(nearWorldSpace[0], nearWorldSpace[1], nearWorldSpace[2])
        val farPoint = Point3d(farWorldSpace[0], farWorldSpace[1], farWorldSpace[2])

        return Pair(nearPoint, farPoint) // Returns near and far points in Cartesian coordinates
    }

    fun Point3d.subtract(b: Point3d): Point3d = Point3d(this.x - b.x, this.y - b.y, this.z - b.z)

    /**
     * Detaching stops ARCore tracking each anchor; runs at the start of each measured frame and
     * when anchor creation fails.
     */
    fun clearAnchors() {
        if (!anchors.isEmpty()) {
            anchors.forEach { it.detach() }
            anchors.clear()
        }
    }

    /**
     * Moves a world point into the plane's center-pose frame and keeps local x and z, dropping
     * height; a point 0.2 along the plane's local x from its center gives (0.2, 0).
     */
    fun toPlaneLocal(point: FloatArray, plane: Plane): PointF {
        val planePose = plane.centerPose.inverse()

        val localized = planePose.transformPoint(point)

        return PointF(localized[0], localized[2])
    }

    data class Point3d(val x: Float, val y: Float, val z: Float)

    /**
     * Pairs a plane with its camera height so maxByOrNull can pick one.
     */
    data class SortablePlane(val plane: Plane, val distance: Float)
}
