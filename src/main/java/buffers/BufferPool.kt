/*
 * Declares allocating a byte buffer of a given size and releasing one.
 */
package buffers

import java.nio.ByteBuffer

interface BufferPool {
    fun allocate(size: Int): ByteBuffer

    fun release(instance: ByteBuffer)
}
