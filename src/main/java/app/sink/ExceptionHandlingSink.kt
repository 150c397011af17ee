/*
 * Wraps a sink so the first IOException from write, flush or close goes to onError instead of
 * being thrown; afterwards writes discard their bytes and flush and close return at once.
 */
package app.sink

import java.io.IOException

import lg.Buffer
import lg.ForwardingSink
import lg.Sink

open class ExceptionHandlingSink(
    delegate: Sink,
    val onError: (IOException) -> Unit
) : ForwardingSink(delegate) {

    /**
     * Set by any caught IOException and never cleared in this class, so one failure disables the
     * sink.
     */
    var hasFailed = false

    override fun write(source: Buffer, byteCount: Long) {
        if (hasFailed) {
            // Silently consume data if previously failed
            source.skip(byteCount)
            return
        }

        try {
            super.write(source, byteCount)
        } catch (e: IOException) {
            hasFailed = true
            onError(e)
            // Swallow the IOException
        }
    }

    override fun close() {
        // A sink that has already failed never closes its delegate.
        if (hasFailed) {
            return
        }
        try {
            delegate.close()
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
            delegate.flush()
        } catch (e: IOException) {
            hasFailed = true
            onError(e)
        }
    }
}
