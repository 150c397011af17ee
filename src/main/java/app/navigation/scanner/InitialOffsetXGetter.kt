/*
 * Returns the full width unchanged, so a horizontal slide-in starts one full width to the right.
 */
package app.navigation.scanner

object InitialOffsetXGetter: (Int) -> Int {
    override fun invoke(item: Int): Int = item
}
