package app.cache

import app.compare.model.CompareItem

/** Holds at most maxSize items, the first ones given; an update while disabled leaves it as it was. */
class ItemCache(private val maxSize: Int) {
    var items: List<CompareItem> = emptyList()
        private set

    fun update(items: List<CompareItem>, enabled: Boolean) {
        if (enabled) this.items = items.take(maxSize)
    }
}
