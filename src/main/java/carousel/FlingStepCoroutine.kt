/*
 * Snaps the animated value to the dragged position, turns its magnitude into a whole number of
 * item steps, and reports the item reached. sizeRef carries the step count across calls, offsetRef
 * receives the previous count, and velocityRef gets the signed result. onStep receives NONE when
 * the count shrinks. Otherwise, for a non-zero count, it receives UP in the positive direction and
 * DOWN in the other. If the target index is out of range, the previous count is restored.
 */
package carousel

import animation.AnimatedValue

import kotlin.jvm.internal.Ref
import kotlin.math.sign

suspend fun flingStepCoroutine(
    animatable: AnimatedValue,
    velocity: Float,
    offsetRef: Ref.IntRef,
    sizeRef: Ref.IntRef,
    itemSize: Int,
    spacing: Int,
    onStep: (Any?, RefreshContinuation) -> Unit,
    items: List<Any?>,
    index: Int,
    velocityRef: Ref.IntRef
) {
    // 设置速度
    animatable.snapTo(velocity)

    // 速度方向
    val velocityDir: Int =
        sign((animatable.value as Number).toFloat()).toInt()

    // 记录上一次的步数
    offsetRef.element = sizeRef.element

    val actualVelocity = (animatable.value as Number).toFloat() * velocityDir

    val initialOffset = offsetRef.element

    // The value is multiplied by its sign, giving its magnitude. Example with itemSize 100,
    // spacing 50 and value 180: the plain count is 1 and the count with spacing added is 2, so the
    // result is 2. Any value below spacing + 1 gives 0.
    val roundVelocity: Int =
        (actualVelocity / itemSize.toFloat()).toInt()

    val velocityRoundAdd: Int =
        ((actualVelocity + spacing.toFloat()) / itemSize.toFloat()).toInt()

    val velocityMinusSpacing = actualVelocity - spacing.toFloat() - 1

    val velocityRoundMinus: Int =
        (velocityMinusSpacing / itemSize.toFloat()).toInt()

    // 计算新的步数
    val rationalVelocity: Int =
        if(velocityMinusSpacing < 0.0F) {
            0
        }else if(velocityRoundAdd > roundVelocity) {
            velocityRoundAdd
        }else if(velocityRoundMinus < roundVelocity) {
            roundVelocity
        }else {
            initialOffset
        }

    sizeRef.element = rationalVelocity

    val previous = offsetRef.element
    val current = sizeRef.element

    if(previous > current) {
        onStep.invoke(
            items[previous * velocityDir + index],
            RefreshContinuation.NONE
        )
    }else if(current != 0) {

        val target = index + current * velocityDir

        try {

            onStep.invoke(
                items[target],
                if(velocityDir == 1) {
                    RefreshContinuation.UP
                } else {
                    RefreshContinuation.DOWN
                }
            )

        }catch (e: IndexOutOfBoundsException) {

            // 越界时恢复上一次的步数
            sizeRef.element = offsetRef.element

        }
    }

    velocityRef.element = sizeRef.element * velocityDir

}
