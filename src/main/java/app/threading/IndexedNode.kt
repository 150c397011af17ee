/*
 * Heap entries record their slot and their heap. Removal sets these to -1 and null.
 */
package app.threading

public interface IndexedNode {
    public var index: Int
    public var heap: IndexedHeap<*>?
}
