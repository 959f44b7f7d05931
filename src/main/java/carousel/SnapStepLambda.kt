/*
 * Handles one pointer change. It adds the vertical movement to the current animated value and
 * launches a fling step toward the sum. It then reports the sum, the start index, and the start
 * index shifted by offsetRef. The change is consumed only when the pointer actually moved.
 */
package carousel

import animation.AnimatedValue

import geometry.Offsets

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import kotlin.jvm.internal.Ref

import pointer.PointerChange
import pointer.PointerChanges

class SnapStepLambda(
    val animatable: AnimatedValue,
    val scope: CoroutineScope,
    val onStep: (Float, Int, Int) -> Unit,
    val index: Int,
    val offsetRef: Ref.IntRef,
    val velocityRef: Ref.IntRef,
    val sizeRef: Ref.IntRef,
    val itemSize: Int,
    val spacing: Int,
    val onSettle: (Any?, RefreshContinuation) -> Unit,
    val items: List<Any?>,
) : (PointerChange) -> Unit {

    override fun invoke(p1: PointerChange) {
        val delta = p1

        val static = (animatable.value as Number).toFloat()
        val translation = Offsets.y(
            PointerChanges.positionChange(delta, false)
        )

        // The fling step runs in a launched coroutine, so onStep below may read the offsetRef left
        // by earlier steps rather than this one.
        val actualVelocity = translation + static

        val actualOffset = index

        scope.launch {
            flingStepCoroutine(
                animatable,
                actualVelocity,
                velocityRef,
                sizeRef,
                itemSize,
                spacing,
                onSettle,
                items,
                actualOffset,
                offsetRef,
            )
        }
        onStep.invoke(actualVelocity, actualOffset, actualOffset + offsetRef.element)

        if(!Offsets.equal(PointerChanges.positionChange(delta, false), 0L)) {
            // Consume the change once the pointer has moved
            delta.consume()
        }
    }

}
