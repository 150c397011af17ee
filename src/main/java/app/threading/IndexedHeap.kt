/*
 * Binary min heap backed by an array. Each node stores its current slot and its owning heap, so a
 * node can be removed by its index without a search. push appends a node and sifts it up. removeAt
 * swaps the target with the last slot, then sifts whichever way restores the order. Every move
 * between slots goes through swap, which rewrites both nodes' index, so items[n].index stays equal
 * to n.
 */
package app.threading

// Min heap whose nodes keep track of their own position in it
public open class IndexedHeap<T> where T : IndexedNode, T : Comparable<in T> {
    /**
     * Null until the first push. Slots at _size and beyond hold null.
     */
    @JvmField
    public var items: kotlin.Array<T?>? = null
    @Volatile
    private var _size = 0

    public fun push(value: T) {
        value.heap = this
        var heap = items
        if (heap == null) {
            @Suppress("UNCHECKED_CAST")
            heap = arrayOfNulls<IndexedNode>(4) as kotlin.Array<T?>
            items = heap
        } else {
            // Doubles the capacity when the array is full, for example from 4 to 8 on the fifth
            // push. Existing slots keep their positions.
            if (_size >= heap.size) {
                heap = heap.copyOf(_size * 2)
                items = heap
            }
        }

        heap[_size++] = value
        value.index = _size - 1
        siftUp(_size - 1)
    }

    public fun peek(): T? = items?.get(0)
    public val isEmpty: Boolean
        get() = _size == 0

    /**
     * indexRaw must be below the current size, and items must already be allocated, or the !!
     * throws.
     */
    public fun removeAt(indexRaw: Int): T {
        val items = this.items!!
        var index = indexRaw
        val indexElement = items[index]
        _size--
        if (index < _size) {
            // Exchange with last element & sift down
            swap(index, _size)
            // The children of slot i are 2i+1 and 2i+2, so the parent is (i-1)/2. For example,
            // slots 5 and 6 both have parent 2.
            var parentIndex = (index - 1) / 2
            // Either sift down or up
            if (index > 0 && items[index]!! < items[parentIndex]!!) {
                // The moved last node is smaller than its parent, so it can only need to go up.
                // Otherwise it may need to go down.
                swap(index, parentIndex)
                siftUp(parentIndex)
            } else {
                while (true) {
                    var childIndex = 2 * index + 1
                    if (childIndex >= _size)  break
                    val rightChild = childIndex + 1
                    // Following the smaller child keeps the parent no larger than either child.
                    if (rightChild < _size && items[rightChild]!! < items[childIndex]!!) {
                        childIndex = rightChild
                    }

                    if (items[index]!! > items[childIndex]!!) {
                        swap(index, childIndex)
                    } else {
                        break
                    }
                    index = childIndex
                }
            }
        }

        // After the swap, the removed node sits in the old last slot. It is detached there so its
        // heap and index no longer point into this heap.
        items[_size]!!.apply {
            this.heap = null
            this.index = -1
        }
        items[_size] = null
        // indexElement was read before the swap, so this is the node that was removed.
        return indexElement!!
    }

    /**
     * Removes the smallest node while holding the heap's monitor, or returns null when the heap is
     * empty.
     */
    public fun poll(): T? = synchronized(this) {
        if (_size > 0) removeAt(0) else null
    }

    /**
     * Stops at the root, or as soon as the parent is no larger than the node.
     */
    public fun siftUp(indexRaw: Int) {
        val items = this.items!!
        var index = indexRaw
        while (index > 0) {
            val parentIndex = (index - 1) / 2
            if (items[parentIndex]!! > items[index]!!) {
                swap(index, parentIndex)
                index = parentIndex
            } else {
                break
            }
        }
    }

    public fun swap(first: Int, second: Int) {
        val items = this.items!!
        val firstValue = items[second]!!
        val secondValue = items[first]!!
        items[first] = firstValue
        items[second] = secondValue

        firstValue.index = first
        secondValue.index = second
    }
}
