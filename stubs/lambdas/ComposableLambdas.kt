// Stand-in for androidx.compose.runtime.internal's rememberComposableLambda under a made-up name: the
// composable lambda object kept in the composer's slots at [key], holding the latest block.
package lambdas

import androidx.compose.runtime.Composer

object ComposableLambdas {
    @JvmStatic
    fun create(key: Int, composer: runtime.SlotComposer, block: Any): h0.a_2 {
        composer.startReplaceableGroup(key)
        var lambda = composer.rememberedValue()
        if (lambda === Composer.Empty) {
            lambda = h0.a_2(key, block, true)
            composer.updateRememberedValue(lambda)
        }
        composer.endReplaceableGroup()
        return (lambda as h0.a_2).also { it.block = block }
    }
}
