/*
 * Checks that copyIntoArray returns the index just after the last element it wrote, so calls
 * chain. Also checks that indexOfKey gives −(insertion point) − 1 for an absent key.
 */
package app.collect

import app.collections.LongObjectMaps
import org.junit.Assert.assertEquals
import org.junit.Test

/** The immutable collections' array copy and the long-keyed map's search. */
class CollectionsTest {
    @Test
    fun collectionsAppendOneAfterAnotherIntoOneArray() {
        val dst = arrayOfNulls<Any>(5)
        // Writing starts at 1, so slot 0 stays null; the returns run 2, 4, 5.
        var next = SingleElementSet("a").copyIntoArray(dst, 1)
        next = ImmutableArrayList<Any>(arrayOf("b", "c"), 2).copyIntoArray(dst, next)
        next = ImmutableHashSet<Any>(arrayOf("d"), 0, null, 0, 1).copyIntoArray(dst, next)
        assertEquals(listOf(null, "a", "b", "c", "d"), dst.toList())
        assertEquals(5, next)
    }

    @Test
    fun anAbsentKeyGivesItsInsertionPoint() {
        val one = LongObjectMaps.EMPTY.put(20L, "x")
        assertEquals(0, one.indexOfKey(20L))
        // Key 10 belongs at 0, giving −1. Key 30 belongs at 1, giving −2, both after 20 alone and
        // between 20 and 40.
        assertEquals(-1, one.indexOfKey(10L))
        assertEquals(-2, one.indexOfKey(30L))
        val two = one.put(40L, "y")
        assertEquals(-2, two.indexOfKey(30L))
    }
}
