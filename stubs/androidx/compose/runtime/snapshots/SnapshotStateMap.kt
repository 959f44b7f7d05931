// Stand-in for androidx.compose.runtime.snapshots.SnapshotStateMap: an ordered map whose changes recompose.
package androidx.compose.runtime.snapshots

import androidx.compose.runtime.ComposerImpl

/**
 * A call to clear or putIfAbsent, or a null put under a new key, recomposes nothing here, unlike
 * the library's map.
 */
open class SnapshotStateMap<K, V> : java.util.LinkedHashMap<K, V>() {
    override fun put(key: K, value: V): V? = super.put(key, value).also { if (it != value) ComposerImpl.invalidate() }

    override fun putAll(from: Map<out K, V>) {
        val changed = from.any { (key, value) -> !containsKey(key) || get(key) != value }
        super.putAll(from)
        if (changed) ComposerImpl.invalidate()
    }

    override fun remove(key: K): V? {
        val had = containsKey(key)
        return super.remove(key).also { if (had) ComposerImpl.invalidate() }
    }
}
