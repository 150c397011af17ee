/*
 * Keeps an immutable set in insertion order: each element's map entry holds a node naming its
 * previous and next neighbour, and root and last name the chain's ends. Each add or remove builds
 * a new set over an updated map and leaves the receiver unchanged.
 */
package app.util.persistent

import common.EndOfChain
import immutable.PersistentSet
import immutablemap.PersistentHashMap

internal class PersistentHashSet<out E>(
    val root: Any?,
    val last: Any?,
    private val map: PersistentHashMap<E, PersistentSetNode>
) : AbstractSet<E>(), PersistentSet<E> {

    override val size: Int
        get() = map.size

    override fun contains(element: @UnsafeVariance E): Boolean {
        return map.containsKey(element)
    }

    override fun iterator(): Iterator<E> = PersistentSetIterator(root, map)

    @Suppress("UNCHECKED_CAST")
    override fun add(element: @UnsafeVariance E): PersistentSet<E> {
        // Re-adding an element that is already present returns the same instance, so its position
        // in the order does not change.
        if (map.containsKey(element)) return this
        if (isEmpty()) {
            return PersistentHashSet(element, element, map.put(element, PersistentSetNode()))
        }
        // Appends after the current last: for a set a, b, adding c rewrites b's node to (a, c),
        // stores c with (b, end) and makes c the new last.
        val lastNode = map[last]!!
        var modified = map.put(last as E, PersistentSetNode(lastNode.previous, element))
        modified = modified.put(element, PersistentSetNode(last))
        return PersistentHashSet(root, element, modified)
    }

    @Suppress("UNCHECKED_CAST")
    override fun remove(element: @UnsafeVariance E): PersistentSet<E> {
        val node = map[element] ?: return this
        val empty = EndOfChain
        var modified = map
        // Removes the entry directly from the map's trie root; a null result means the map is now
        // empty.
        val newRootMap = modified.root.remove(element.hashCode(), element, 0)
        if (modified.root !== newRootMap) {
            modified =
                if (newRootMap == null) PersistentHashMap.EMPTY
                else PersistentHashMap(newRootMap, modified.size - 1)
        }
        // Link the neighbours of the removed element to each other.
        if (node.previous !== empty) {
            val previousNode = modified[node.previous]!!
            modified = modified.put(node.previous as E, PersistentSetNode(previousNode.previous, node.next))
        }
        if (node.next !== empty) {
            val nextNode = modified[node.next]!!
            modified = modified.put(node.next as E, PersistentSetNode(node.previous, nextNode.next))
        }
        // For a, b, c, removing b relinks a to (end, c) and c to (a, end); root changes only when
        // the first element is removed, and last only when the final one is.
        val newRoot = if (node.previous === empty) node.next else root
        val newLast = if (node.next !== empty) last else node.previous

        return PersistentHashSet(newRoot, newLast, modified)
    }

    companion object {
        val EMPTY = PersistentHashSet<Any?>(EndOfChain, EndOfChain, PersistentHashMap.EMPTY)
    }
}
