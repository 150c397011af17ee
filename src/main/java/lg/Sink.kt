package lg

import java.io.Closeable
import java.io.Flushable

/** Receives bytes: write takes byteCount bytes from source. */
interface Sink : Closeable, Flushable {
    fun write(source: Buffer, byteCount: Long)
}

/** A sink that hands every call to [delegate]. */
open class ForwardingSink(@JvmField val delegate: Sink) : Sink {
    override fun write(source: Buffer, byteCount: Long) = delegate.write(source, byteCount)

    override fun flush() = delegate.flush()

    override fun close() = delegate.close()
}
