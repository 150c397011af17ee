package bytes

import java.nio.ByteBuffer

fun failLongToIntConversion(value: Long, name: String): Nothing =
    throw IllegalArgumentException("Long value $value of $name doesn't fit into 32-bit integer")

/** A view of [buffer] from [start] to [end], sharing its content. */
fun sliceRange(buffer: ByteBuffer, start: Int, end: Int): ByteBuffer =
    buffer.duplicate().apply { position(start); limit(end) }.slice()
