// Stand-in for androidx.compose.runtime's Updater.set of the compound key hash under a made-up
// name: the hash is handed to the setter (views are not keyed by it).
package composition

object CompositionHelpers {
    @JvmStatic
    fun applyKeyHash(hash: Int, composer: runtime.ComposerImpl, value: Int, setter: (Any?, Any?) -> Unit) =
        runtime.ComposeUtils.update(composer, value, setter)
}
