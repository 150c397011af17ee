package immutablemap

/** The entries of a [PersistentHashMap]; copied, never changed, on every update. */
class MapNode<K, out V>(val entries: Map<K, V>) {
    /** This node without [key], this node itself if [key] is absent, or null if nothing is left. */
    fun remove(keyHash: Int, key: K, shift: Int): MapNode<K, V>? = when {
        !entries.containsKey(key) -> this
        entries.size == 1 -> null
        else -> MapNode(entries - key)
    }
}

/** A map that is never changed in place; put returns the changed copy. */
class PersistentHashMap<out K, out V>(
    val root: MapNode<@UnsafeVariance K, V>,
    override val size: Int,
) : AbstractMap<@UnsafeVariance K, V>() {

    override val entries: Set<Map.Entry<@UnsafeVariance K, V>>
        get() = root.entries.entries

    override fun containsKey(key: @UnsafeVariance K): Boolean = root.entries.containsKey(key)

    override fun get(key: @UnsafeVariance K): V? = root.entries[key]

    fun put(key: @UnsafeVariance K, value: @UnsafeVariance V): PersistentHashMap<K, V> {
        if (root.entries.containsKey(key) && root.entries[key] === value) return this
        val node = MapNode(root.entries + (key to value))
        return PersistentHashMap(node, node.entries.size)
    }

    companion object {
        val EMPTY = PersistentHashMap<Nothing, Nothing>(MapNode(emptyMap()), 0)
    }
}
