/*
 * Abstract source of ints whose companion Default shares one generator.
 */
package random

import java.io.Serializable
import platform.PlatformDefaults

internal abstract class NextIntSource {

    abstract fun nextInt(): Int

    companion object Default : NextIntSource(), Serializable {

        val Shared = PlatformDefaults.defaultRandom()

        /**
         * Every call on Default draws from the single Shared generator.
         */
        override fun nextInt() = NextIntSource.Shared.nextInt()
    }
}
