/*
 * Returns the full height unchanged, so a vertical slide-out exits downward by one full height.
 */
package app.navigation.scanner

object TargetOffsetYGetter: (Int) -> Int {
    override fun invoke(item: Int): Int = item
}
