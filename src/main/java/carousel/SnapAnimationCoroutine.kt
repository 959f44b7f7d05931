/*
 * Animates the value to the settled step count times itemSize, keeping its current sign. It then
 * reports the start index and that index shifted by velocityRef.
 */
package carousel

import animation.AnimatedValue

import kotlin.jvm.internal.Ref
import kotlin.math.sign

suspend fun snapAnimationCoroutine(
    animatable: AnimatedValue,
    itemSize: Int,
    offsetRef: Ref.IntRef,
    onDone: (Int, Int) -> Unit,
    index: Int,
    velocityRef: Ref.IntRef
) {
    val actualOffset = (itemSize * offsetRef.element).toFloat()
    val velocityDir =
        sign((animatable.value as Number).toFloat())

    animatable.animateTo(
        velocityDir * actualOffset
    )

    onDone.invoke(
        index,
        index + velocityRef.element
    )
}
