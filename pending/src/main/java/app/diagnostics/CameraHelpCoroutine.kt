package app.diagnostics

import q2.j0_2

/**
 * Suspending wrapper, so helpHandler.k() only runs inside a launched coroutine.
 */
internal suspend fun CameraHelpCoroutine(helpHandler: j0_2) {
    helpHandler.k()
}
