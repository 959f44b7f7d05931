/*
 * Drag-start callback: launches a stop of the snap animation on the given scope, then reports its
 * fixed index.
 */
package carousel

import animation.AnimatedValue

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Runs when a drag starts: stops the snap animation still running from the last drag, and reports
 * the index the drag starts from.
 */
class SnapIndexLambda(
    val scope: CoroutineScope,
    val onStart: (Any?) -> Unit,
    val index: Int,
    val animatable: AnimatedValue,
) : () -> Unit {

    override fun invoke() {
        scope.launch {
            animateStopCoroutine(animatable)
        }
        // Does not wait for the launched stop, so the index can arrive while the animation still
        // runs.
        onStart.invoke(index)
    }

}
