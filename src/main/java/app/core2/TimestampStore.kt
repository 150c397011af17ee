/*
 * Declares keyed timestamp reads plus a suspending flush of stored values.
 */
package app.core2

interface TimestampStore {
    fun getTimestamp(key: String): Long

    suspend fun flush()
}
