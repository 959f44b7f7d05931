// Stand-in for androidx.compose.runtime.internal's ComposableLambdaKt: composable lambdas kept in
// the composer's slots, one object per call site holding the latest block.
@file:JvmName("ComposableLambdaKt")
package androidx.compose.runtime.internal

import androidx.compose.runtime.Composer

fun composableLambda(composer: Composer, key: Int, tracked: Boolean, block: Any): ComposableLambdaImpl {
    composer.startReplaceableGroup(key)
    var lambda = composer.rememberedValue()
    if (lambda === Composer.Empty) {
        lambda = ComposableLambdaImpl(key, block, tracked)
        composer.updateRememberedValue(lambda)
    }
    composer.endReplaceableGroup()
    return (lambda as ComposableLambdaImpl).also { it.block = block }
}

fun rememberComposableLambda(key: Int, tracked: Boolean, block: Any, composer: Composer): ComposableLambdaImpl =
    composableLambda(composer, key, tracked, block)

/** A composable lambda object made outside a composition (kept in a field, not in the slots). */
fun composableLambdaInstance(key: Int, tracked: Boolean, block: Any): ComposableLambdaImpl =
    ComposableLambdaImpl(key, block, tracked)
