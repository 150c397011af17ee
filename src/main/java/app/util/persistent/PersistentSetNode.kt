package app.util.persistent

import common.EndOfChain

// Neighbours of an element in insertion order; EndOfChain marks a missing neighbour.
internal class PersistentSetNode(
    val previous: Any?,
    val next: Any?,
) {
    constructor() : this(EndOfChain, EndOfChain)
    /**
     * Used for a newly appended last element, which has no next.
     */
    constructor(first: Any?) : this(first, EndOfChain)
}
