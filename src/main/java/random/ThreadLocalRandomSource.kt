/*
 * Hands each calling thread its own java.util.Random through random.
 */
package random

import java.util.Random

public class ThreadLocalRandomSource : RandomSource() {
    // One Random per thread.
    private val storage = object : ThreadLocal<Random>() {
        // Runs on a thread's first get, creating a fresh Random.
        override fun initialValue(): Random = Random()
    }

    override val random: Random
        get() = storage.get()
}
