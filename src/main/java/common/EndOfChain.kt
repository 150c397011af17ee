package common

/** Marks a missing neighbour in a chain of elements. */
object EndOfChain
