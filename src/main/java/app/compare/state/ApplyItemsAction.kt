/*
 * A callable that, when invoked, updates the state's cache with the items and the current enabled
 * flag.
 */
package app.compare.state

import app.compare.model.CompareItem

class ApplyItemsAction(
    private val state: CompareState,
    private val items: List<CompareItem>
) : () -> Unit {
    override fun invoke() {
        state.cache.update(items, state.enabled)
    }
}
