/*
 * One shared empty LongObjectMap, size zero with empty arrays.
 */
package app.collections

object LongObjectMaps {

    val EMPTY = LongObjectMap(
        size = 0,
        keys = LongArray(0),
        values = emptyArray()
    )
}
