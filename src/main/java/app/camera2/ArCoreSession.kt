package app.camera2

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/** Passes the logic's start and shutter requests to the ARCore renderer of the preview. */
class ArCoreSession : CameraSession {
    private val updates = MutableSharedFlow<Unit>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    private val captures = MutableSharedFlow<Unit>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    override fun start() {
        updates.tryEmit(Unit)
    }

    // The renderer follows the screen's lifecycle, which pauses it when another screen opens.
    override fun stop() {}

    override fun capture() {
        captures.tryEmit(Unit)
    }

    override fun updates(): Flow<Unit> = updates

    override fun captures(): Flow<Unit> = captures
}
