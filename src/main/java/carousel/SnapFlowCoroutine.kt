/*
 * Sets up the snapping drag gesture. It finds the starting item and creates three IntRefs that all
 * the callbacks close over and share between calls. The step callback runs for each pointer change
 * and launches a fling step, and the done callback launches the settle animation.
 * Helpers.awaitGestures then suspends on the pointer scope with a DragLoop built from these
 * callbacks. If initialVal is not in items, startIndex is -1.
 */
package carousel

import animation.AnimatedValue

import adapters.FunctionAdapter

import common.Helpers

import gestures.DragLoop
import gestures.GestureDefaults

import kotlinx.coroutines.CoroutineScope

import kotlin.jvm.internal.Ref

import pointer.PointerScope

import app.pdf.ui.CallbackLambda
import app.ui.InvokeThenUnitAction

suspend fun snapFlowCoroutine(
    scope: CoroutineScope,
    items: List<Any?>,
    initialVal: Any?,
    size: Int,
    density: PointerScope,
    animatable: (Any?) -> Unit,
    /* 动画器 */
    animatable2: AnimatedValue,
    onStep: (Float, Int, Int) -> Unit,
    onSettle: (Any?, RefreshContinuation) -> Unit,
    onDone: (Int, Int) -> Unit
) {
    val startIndex: Int =
        items.indexOf(initialVal)

    val offsetRef: Ref.IntRef = Ref.IntRef()

    val velocityRef: Ref.IntRef = Ref.IntRef()

    val pastScalerRef: Ref.IntRef = Ref.IntRef()

    val indexLambda = SnapIndexLambda(
        scope,
        animatable,
        startIndex,
        animatable2
    )

    // The spacing is half the item size, so the fling step's count roughly rounds to the nearest
    // whole item. For example, with size 100, a value of 160 gives 2 and 140 gives 1.
    val stepLambda = SnapStepLambda(
        animatable2,
        scope,
        onStep,
        startIndex,
        pastScalerRef,
        velocityRef,
        offsetRef,
        size,
        size / 2,
        onSettle,
        items
    )

    val done: SnapJobLambda = SnapJobLambda(
        scope,
        animatable2,
        size,
        offsetRef,
        onDone,
        startIndex,
        pastScalerRef
    )

    val computeCondition =
        CallbackLambda(2, indexLambda)

    Helpers.awaitGestures(
        density,
        DragLoop(
            computeCondition,
            InvokeThenUnitAction(6, done),
            GestureDefaults.defaultCheck,
            FunctionAdapter(5, stepLambda),
            null
        )
    )
}
