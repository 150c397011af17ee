package random

/** A source of random numbers backed by a [java.util.Random]. */
abstract class RandomSource {
    abstract val random: java.util.Random

    fun nextInt(): Int = random.nextInt()
}
