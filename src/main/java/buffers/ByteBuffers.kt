package buffers

import bytes.failLongToIntConversion
import bytes.sliceRange
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Always null.
 */
val Instance: ByteBuffer? = null

/**
 * Empty [ByteBuffer] with [ByteOrder.BIG_ENDIAN] byte order preset. Typically can be used
 * when you need to create an empty [ByteBuffer] with specific byte order.
 */
public val EMPTY: ByteBuffer = ByteBuffer.allocate(0).order(ByteOrder.BIG_ENDIAN)

/**
 * Copy a range of bytes from one buffer to another.
 *
 * @param source The source buffer to copy from.
 * @param destination The destination buffer to copy to.
 * @param sourceOffset The source buffer offset.
 * @param length The number of elements to copy.
 * @param destinationOffset The destination buffer offset.
 */
internal fun copyRange(
    source: ByteBuffer,
    destination: ByteBuffer,
    sourceOffset: Int,
    length: Int,
    destinationOffset: Int
) {
    // Falls back to views when either array is inaccessible; duplicates leave the callers'
    // positions and limits unchanged.
    if (!source.hasArray() || !destination.hasArray() || source.isReadOnly || destination.isReadOnly) {
        val srcData = source.duplicate()
        srcData.position(sourceOffset)
        // The limit bounds the copy to exactly length bytes, e.g. offset 4, length 10 reads 4..13.
        srcData.limit(sourceOffset + length)

        val dstData = destination.duplicate()
        dstData.position(destinationOffset)
        dstData.put(srcData)

        return
    }

    // Offsets count from each buffer's index zero, so arrayOffset is added for sliced or wrapped
    // buffers.
    System.arraycopy(
        source.array(), source.arrayOffset() + sourceOffset,
        destination.array(), destination.arrayOffset() + destinationOffset,
        length
    )
}

/**
 * Copy a range of bytes from one buffer to another.
 *
 * @param source The source buffer to copy from.
 * @param destination The destination buffer to copy to.
 * @param sourceOffset The source buffer offset.
 * @param length The number of elements to copy.
 * @param destinationOffset The destination buffer offset.
 */
public fun copyRange(
    source: ByteBuffer,
    destination: ByteBuffer,
    sourceOffset: Long,
    length: Long,
    destinationOffset: Long
) {
    // Values of Int.MAX_VALUE or more fail here; toInt would otherwise wrap silently, e.g. 2^32 to
    // 0.
    if (sourceOffset >= Int.MAX_VALUE) failLongToIntConversion(sourceOffset, "offset")
    if (length >= Int.MAX_VALUE) failLongToIntConversion(length, "length")
    if (destinationOffset >= Int.MAX_VALUE) failLongToIntConversion(destinationOffset, "destinationOffset")

    copyRange(source, destination, sourceOffset.toInt(), length.toInt(), destinationOffset.toInt())
}

/**
 * Returns a view of a buffer ([rangeByte])
 *
 * @param rangeByte The buffer to create the view from.
 * @param start Start offset.
 * @param end End offset.
 */
public fun slice(rangeByte: ByteBuffer, start: Int, end: Int): ByteBuffer = sliceRange(rangeByte, start, end)
