// Stand-in for androidx.compose.runtime.saveable's SaveableStateHolderImpl under a made-up name:
// the saved states by key, and the registry entry of each key in composition.
package app.state

class MapHolder<K, V>(@JvmField val savedStates: Map<K, V>) {
    @JvmField
    val entries = LinkedHashMap<Any?, Entry>()

    /** One key's registry, and whether its state is kept when the holder saves. */
    class Entry(@JvmField val key: Any?, @JvmField val registry: StateRegistry) {
        @JvmField
        var shouldSave: Boolean = true
    }
}
