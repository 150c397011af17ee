/*
 * Negates the full width, so a horizontal slide-out exits leftward by one full width.
 */
package app.navigation.scanner

object TargetOffsetXGetter: (Int) -> Int {
    override fun invoke(item: Int): Int = -item
}
