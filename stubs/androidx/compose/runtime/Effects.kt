// Stand-in for androidx.compose.runtime's EffectsKt: effects run as coroutines on the main thread.
package androidx.compose.runtime

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

private class LaunchedEffectImpl(block: suspend CoroutineScope.() -> Unit) : ComposerImpl.Forgettable {
    private val scope = CoroutineScope(Dispatchers.Main + Job())

    init {
        // Launches as soon as the object is built during composition, where the library launches
        // once the effect is remembered after the changes apply.
        scope.launch(block = block)
    }

    override fun onForgotten() = scope.cancel()
}

private class CompositionScope : ComposerImpl.Forgettable {
    val scope = CoroutineScope(Dispatchers.Main + Job())

    override fun onForgotten() = scope.cancel()
}

/** A scope on the main thread, cancelled when the call leaves the composition. */
fun rememberCoroutineScope(): CoroutineScope = remember { CompositionScope() }.scope

/** Starts [block] once, and again (cancelling the last run) when [key1] changes. */
fun LaunchedEffect(key1: Any?, block: suspend CoroutineScope.() -> Unit) {
    val composer = currentComposer
    val keyChanged = composer.changed(key1)
    val effect = composer.rememberedValue()
    if (keyChanged || effect === Composer.Empty) composer.updateRememberedValue(LaunchedEffectImpl(block))
}

/** Runs [effect] once the content composed before the call has been emitted. */
fun SideEffect(effect: () -> Unit) = effect()
