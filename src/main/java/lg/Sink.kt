package lg

import java.io.Closeable
import java.io.Flushable

/** Receives bytes: Y writes byteCount bytes taken from source. */
interface a0_2 : Closeable, Flushable {
    fun Y(source: g_2, byteCount: Long)
}

/** A sink that hands every call to [t]. */
open class k_2(@JvmField val t: a0_2) : a0_2 {
    override fun Y(source: g_2, byteCount: Long) = t.Y(source, byteCount)

    override fun flush() = t.flush()

    override fun close() = t.close()
}
