/*
 * Each call launches the settle animation in the given scope and returns the launched Job as Any,
 * so the caller can track or cancel it.
 */
package carousel

import animation.AnimatedValue

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import kotlin.jvm.internal.Ref

class SnapJobLambda(
    val scope: CoroutineScope,
    val animatable: AnimatedValue,
    val itemSize: Int,
    val offsetRef: Ref.IntRef,
    val onDone: (Int, Int) -> Unit,
    val index: Int,
    val velocityRef: Ref.IntRef,
) : () -> Any {

    override fun invoke(): Any {
        return scope.launch {
            snapAnimationCoroutine(animatable, itemSize, offsetRef, onDone, index, velocityRef)
        }
    }

}
