/*
 * Holds the shared item cache, built with 6, and an enabled flag that starts true.
 */
package app.compare.state

import app.cache.ItemCache

class CompareState {
    val cache = ItemCache(6)
    var enabled: Boolean = true
}
