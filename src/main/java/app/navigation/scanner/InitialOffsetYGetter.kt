/*
 * Returns the full height unchanged, so a vertical slide-in starts one full height below.
 */
package app.navigation.scanner

object InitialOffsetYGetter: (Int) -> Int {
    override fun invoke(item: Int): Int = item
}
