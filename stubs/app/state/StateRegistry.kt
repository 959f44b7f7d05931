// Stand-in for androidx.compose.runtime.saveable.SaveableStateRegistry under a made-up name: the
// savers registered under keys, and what they save.
package app.state

import app.registry.RegistryEntry

class StateRegistry {
    private val providers = LinkedHashMap<String, MutableList<() -> Any?>>()

    fun registerProvider(key: String, provider: () -> Any?): RegistryEntry {
        require(key.isNotBlank()) { "Registered key is empty or blank" }
        providers.getOrPut(key) { ArrayList() }.add(provider)
        return RegistryEntry { providers[key]?.let { it.remove(provider); if (it.isEmpty()) providers.remove(key) } }
    }

    /** Every key's saved values; a key whose savers all give null is left out. */
    fun save(): Map<String, List<Any?>> =
        providers.mapValues { (_, list) -> list.map { it() } }.filterValues { values -> values.any { it != null } }
}
