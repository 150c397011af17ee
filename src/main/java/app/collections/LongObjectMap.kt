package app.collections

/**
 * Keys must be ascending within the first size entries, with values at matching indexes. put never
 * changes this map; it returns a new one.
 */
class LongObjectMap(
    val size: Int,
    val keys: LongArray,
    val values: Array<Any?>
) {

    /**
     * Returns the key's index, or -(insertion point + 1) when absent: keys [10, 20, 30] and key = 25
     * give -3.
     */
    fun indexOfKey(key: Long): Int {
        var lo = 0
        var hi = size - 1

        if (hi == -1) {
            return -1
        }
        if (hi == 0) {
            return if (keys[0] == key) 0 else if (keys[0] > key) -1 else -2
        }

        while (lo <= hi) {
            // Unsigned shift keeps the midpoint correct even if lo + hi overflows Int.
            val mid = (lo + hi).ushr(1)
            val middle = keys[mid]
            val d = middle - key

            if (d < 0) {
                lo = mid + 1
            } else if (d > 0) {
                hi = mid - 1
            } else {
                return mid
            }
        }
        return -(lo + 1)
    }

    fun put(key: Long, value: Any?): LongObjectMap {
        val oldSize = size

        // The new size counts only non-null values, so null slots are dropped: values [a, null, b]
        // give newSize 3.
        val oldNonNullValueCount = values.count { it != null }

        val newSize = oldNonNullValueCount + 1

        val newKeys = LongArray(newSize)

        val newValues = arrayOfNulls<Any>(newSize)

        /*
         * If there is no old non-null value, the new map holds only the new key-value pair.
         */
        if (newSize <= 1) {
            newKeys[0] = key
            newValues[0] = value
        } else {
            var oldIndex = 0
            var newIndex = 0

            /*
             * Keys are ordered, so copy the old non-null entries until the first old key that is
             * greater than the new key, and put the new key-value pair there.
             */
            while (newIndex < newSize && oldIndex < oldSize) {
                val oldKey = keys[oldIndex]
                val oldValue = values[oldIndex]

                if (oldKey > key) {
                    newKeys[newIndex] = key
                    newValues[newIndex] = value
                    ++newIndex
                    break
                }

                if (oldValue != null) {
                    newKeys[newIndex] = oldKey
                    newValues[newIndex] = oldValue
                    ++newIndex
                }

                ++oldIndex
            }

            /*
             * If no old key is greater than the new key, the new key-value pair goes last;
             * otherwise the remaining old non-null entries follow it.
             */
            if (oldIndex == oldSize) {
                newKeys[newSize - 1] = key
                newValues[newSize - 1] = value
            } else {
                while (newIndex < newSize) {
                    val oldKey = keys[oldIndex]
                    val oldValue = values[oldIndex]

                    if (oldValue != null) {
                        newKeys[newIndex] = oldKey
                        newValues[newIndex] = oldValue
                        ++newIndex
                    }

                    ++oldIndex
                }
            }
        }

        return LongObjectMap(
            size = newSize,
            keys = newKeys,
            values = newValues
        )
    }
}
