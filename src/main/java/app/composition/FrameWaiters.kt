package app.composition

import kotlin.coroutines.Continuation

/** Callers waiting for frames to be allowed again; [open] while frames may be asked for. */
internal class FrameWaiters {
    val lock = Any()
    var open = true
    val waiters = mutableListOf<Continuation<Unit>>()
}

/** Drops a cancelled waiter. */
internal class FrameWaiterCancellation(
    private val frameWaiters: FrameWaiters,
    private val continuation: Continuation<Unit>,
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        synchronized(frameWaiters.lock) { frameWaiters.waiters.remove(continuation) }
    }
}

/** Marker for things that are compositions. */
interface StageDataS

typealias g_2 = androidx.compose.runtime.Composer
