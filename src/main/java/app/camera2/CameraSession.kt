package app.camera2

import kotlinx.coroutines.flow.Flow

/**
 * The AR camera session as the screen logic drives it: start on each return to the camera, stop
 * before leaving it, and the shutter. The preview collects updates (reset the measurement) and
 * captures (take the next camera image).
 */
interface CameraSession {
    fun start()

    fun stop()

    fun capture()

    fun updates(): Flow<Unit>

    fun captures(): Flow<Unit>
}
