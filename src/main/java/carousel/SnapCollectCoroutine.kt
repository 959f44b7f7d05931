/*
 * Opens a coroutine scope and runs snapFlowCoroutine in it with the same arguments. The call
 * therefore returns only after that function, and every coroutine it launched in the scope, has
 * finished.
 */
package carousel

import animation.AnimatedValue

import kotlinx.coroutines.coroutineScope

import pointer.PointerScope

suspend fun snapCollectCoroutine(
    density: PointerScope,
    items: List<Any?>,
    initialVal: Any?,
    size: Int,
    animatable: (Any?) -> Unit,
    animatable2: AnimatedValue,
    onStep: (Float, Int, Int) -> Unit,
    onSettle: (Any?, RefreshContinuation) -> Unit,
    onDone: (Int, Int) -> Unit
) {
    coroutineScope {
        snapFlowCoroutine(
            this,
            items,
            initialVal,
            size,
            density,
            animatable,
            animatable2,
            onStep,
            onSettle,
            onDone
        )
    }
}
