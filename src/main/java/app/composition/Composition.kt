/*
 * Declares a composition that takes composable content, records reads and writes of values, tracks
 * invalidations and pending changes, applies those changes, and can be disposed.
 */
package app.composition

import androidx.compose.runtime.Composable

interface Composition : StageDataS {
    fun hasInvalidations(): Boolean
    fun setContent(content: @Composable () -> Unit)
    fun dispose()

    fun invalidateAll(arguments: Set<Any>)

    fun recordWriteOf(value: Any)
    fun recordReadOf(value: Any)
    fun observesAnyOf(arguments: Set<Any>): Boolean
    fun hasPendingChanges(): Boolean
    fun applyChanges()

    fun observe(block: () -> Unit)

}
