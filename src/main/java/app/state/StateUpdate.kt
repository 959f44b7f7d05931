package app.state

import app.registry.RegistryEntry

// Copies new inputs into the cached state; when the registry or the key changed,
// the published entry is dropped and the state registers again.
class StateUpdate(
    val state: CacheState,
    val source: StateSource,
    val route: StateRegistry,
    val key: String,
    val value: Any?,
    val args: Array<Any?>
) : () -> Unit {

    /**
     * Registry is compared by identity and key by equality; source, value and inputs are always
     * overwritten but never force re-registration.
     */
    override fun invoke(): Unit {
        var changed = false

        if (state.registry !== route) {
            state.registry = route
            changed = true
        }

        if (state.key != key) {
            state.key = key
            changed = true
        }

        state.source = source
        state.value = value
        state.inputs = args

        val published = state.entry
        // With no published entry nothing is unregistered, so a changed registry or key only takes
        // effect at the next registration.
        if (published != null && changed) {
            (published as RegistryEntry).unregister()
            // Cleared before register() so the new registration does not see the stale entry.
            state.entry = null
            state.register()
        }
    }
}
