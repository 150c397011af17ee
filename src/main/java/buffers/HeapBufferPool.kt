package buffers

import java.nio.ByteBuffer

internal object HeapBufferPool : BufferPool {

    /**
     * Every call allocates a new zero-filled heap buffer; nothing is reused.
     */
    override fun allocate(size: Int): ByteBuffer = ByteBuffer.allocate(size)

    override fun release(instance: ByteBuffer) {
        // Heap buffers are left to the garbage collector.
    }
}
