// Stand-in for androidx.compose.runtime.saveable.SaveableStateRegistry.Entry under a made-up name.
package app.registry

fun interface RegistryEntry {
    fun unregister()
}
