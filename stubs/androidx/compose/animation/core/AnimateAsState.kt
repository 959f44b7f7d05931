// Stand-in for androidx.compose.animation.core's AnimateAsStateKt: the value jumps to its target.
@file:JvmName("AnimateAsStateKt")
package androidx.compose.animation.core

import androidx.compose.runtime.State

/**
 * Jumps straight to the target and ignores the spec, where Compose animates.
 */
fun animateFloatAsState(targetValue: Float, animationSpec: AnimationSpec<Float> = tween(), label: String = "FloatAnimation"): State<Float> =
    object : State<Float> {
        override val value = targetValue
    }

fun animateIntAsState(targetValue: Int, animationSpec: AnimationSpec<Int> = tween(), label: String = "IntAnimation"): State<Int> =
    object : State<Int> {
        override val value = targetValue
    }
