// Stand-in for androidx.compose.runtime.saveable's SaveableHolder (rememberSaveable's state) under
// a made-up name: the inputs it was remembered with and its entry in the registry.
package app.state

import app.registry.RegistryEntry

class CacheState(
    @JvmField var source: StateSource,
    @JvmField var registry: StateRegistry?,
    @JvmField var key: String,
    @JvmField var value: Any?,
    @JvmField var inputs: Array<Any?>,
) {
    @JvmField
    var entry: RegistryEntry? = null

    /** Registers the current value under the key; what it saves is what the source makes of it. */
    fun register() {
        // Accepts every value; the library asks the registry's canBeSaved instead.
        val scope = StateScope { true }
        entry = registry?.registerProvider(key) { source.save(scope, value) }
    }
}
