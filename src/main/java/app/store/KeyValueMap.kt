package app.store

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.Snapshot as ComposeSnapshot

/**
 * A map written from the GL thread and read from the UI: every write publishes a new immutable
 * snapshot, which Compose observes. A null value removes the key.
 */
class KeyValueMap<K, V : Any> {
    class Snapshot<K, V>(val data: Map<K, V>)

    private val state = ComposeSnapshot.global { mutableStateOf(Snapshot<K, V>(emptyMap())) }

    fun get(): Snapshot<K, V> = state.value

    operator fun get(key: K): V? = state.value.data[key]

    @Synchronized
    fun put(key: K, value: V?) {
        val data = state.value.data.toMutableMap()
        if (value == null) data.remove(key) else data[key] = value
        state.value = Snapshot(data)
    }

    operator fun set(key: K, value: V?) = put(key, value)
}
