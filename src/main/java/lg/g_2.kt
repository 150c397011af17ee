package lg

/** A byte buffer: A skips bytes, F reads bytes as UTF-8 text, f gets the byte at an offset. */
class g_2 {
    val buffer = okio.Buffer()

    fun A(byteCount: Long) = buffer.skip(byteCount)

    fun F(byteCount: Long): String = buffer.readUtf8(byteCount)

    fun f(pos: Long): Byte = buffer[pos]
}
