// Stand-in for androidx.compose.runtime.internal's rememberComposableLambda under a made-up name: the
// composable lambda object kept in the composer's slots at [key], holding the latest block (h0.b_2.b
// inside a group of its own).
package lambdas

object ComposableLambdas {
    @JvmStatic
    fun create(key: Int, composer: runtime.SlotComposer, block: Any): h0.a_2 {
        composer.startReplaceableGroup(key)
        val lambda = h0.b_2.b(key, composer, block)
        composer.endReplaceableGroup()
        return lambda
    }
}
