package lg

/** A byte buffer, read through okio's. */
class Buffer {
    val buffer = okio.Buffer()

    fun skip(byteCount: Long) = buffer.skip(byteCount)

    fun readUtf8(byteCount: Long): String = buffer.readUtf8(byteCount)

    fun get(pos: Long): Byte = buffer[pos]
}
