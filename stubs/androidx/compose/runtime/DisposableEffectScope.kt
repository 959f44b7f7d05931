// Stand-in for androidx.compose.runtime's DisposableEffectScope and DisposableEffectResult: onDispose
// wraps the effect's clean-up as the result that is disposed when the effect leaves.
package androidx.compose.runtime

open class DisposableEffectScope {
    fun onDispose(onDisposeEffect: () -> Unit): DisposableEffectResult = object : DisposableEffectResult {
        override fun dispose() = onDisposeEffect()
    }
}

interface DisposableEffectResult {
    fun dispose()
}
