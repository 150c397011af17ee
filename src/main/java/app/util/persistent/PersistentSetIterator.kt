/*
 * Walks the insertion chain from its first element, reading each element's node to find the next
 * one, and stops after as many steps as the map's size. An element that is missing from the map is
 * reported as a ConcurrentModificationException.
 */
package app.util.persistent

import java.util.ConcurrentModificationException
import java.util.NoSuchElementException

internal open class PersistentSetIterator<out E>(
    private var next: Any?,
    private val map: Map<@UnsafeVariance E, PersistentSetNode>
) : Iterator<E> {

    private var index = 0

    override fun hasNext(): Boolean = index < map.size

    override fun next(): E {
        if (!hasNext()) throw NoSuchElementException()
        val e = next
        index++
        val node = map[e] ?: throw ConcurrentModificationException(
            "Hash code of an element ($e) has changed after it was added to the persistent set."
        )
        next = node.next
        @Suppress("UNCHECKED_CAST")
        return e as E
    }

}
