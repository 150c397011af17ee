/*
 * Each defaultRandom call returns a new ThreadLocalRandomSource as a RandomSource.
 */
package platform

import random.RandomSource
import random.ThreadLocalRandomSource

object PlatformDefaults {
    fun defaultRandom(): RandomSource = ThreadLocalRandomSource()
}
