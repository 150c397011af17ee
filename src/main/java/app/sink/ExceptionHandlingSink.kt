package app.sink

import java.io.IOException

import lg.a0_2
import lg.g_2
import lg.k_2

/**
 * After the first IOException from a write, flush or close, later calls never reach the delegate
 * and onError runs only for that first failure.
 */
open class ExceptionHandlingSink(
    delegate: a0_2,
    val onError: (IOException) -> Unit
) : k_2(delegate) {

    var hasFailed = false

    override fun Y(source: g_2, byteCount: Long) {
        if (hasFailed) {
            // Silently consume data if previously failed
            source.A(byteCount)
            return
        }

        try {
            super.Y(source, byteCount)
        } catch (e: IOException) {
            hasFailed = true
            onError(e)
            // Swallow the IOException
        }
    }

    override fun close() {
        // A sink that has already failed never closes t.
        if (hasFailed) {
            return
        }
        try {
            t.close()
        } catch (e: IOException) {
            hasFailed = true
            onError(e)
        }
    }

    override fun flush() {
        if (hasFailed) {
            return
        }
        try {
            t.flush()
        } catch (e: IOException) {
            hasFailed = true
            onError(e)
        }
    }
}
