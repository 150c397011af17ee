package app.composition

import androidx.compose.runtime.MonotonicFrameClock
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

internal class PausableFrameClock(private val clock: MonotonicFrameClock) : MonotonicFrameClock {
	private val frameWaiters = FrameWaiters()

	override suspend fun <R> withFrameNanos(onFrame: (frameTimeNanos: Long) -> R): R {
		val open = synchronized(frameWaiters.lock) { frameWaiters.open }
		// While closed, wait until the waiters are released before asking for a frame
		if (!open) {
			// Suspends until this continuation is resumed; cancelling the caller ends the wait
			// with cancellation instead of a frame. Opened since the check above, it goes on at once.
			suspendCancellableCoroutine<Unit> { continuation ->
				synchronized(frameWaiters.lock) {
					if (frameWaiters.open) continuation.resume(Unit) else frameWaiters.waiters.add(continuation)
				}
				continuation.invokeOnCancellation(FrameWaiterCancellation(frameWaiters, continuation))
			}
		}
		// The frame and its time always come from the wrapped clock; this class only delays the
		// request.
		return clock.withFrameNanos(onFrame)
	}
}
