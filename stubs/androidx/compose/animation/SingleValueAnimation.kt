// Stand-in for androidx.compose.animation's SingleValueAnimationKt: the colour jumps to its target;
// the finished listener hears each change of target.
@file:JvmName("SingleValueAnimationKt")
package androidx.compose.animation

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color

fun animateColorAsState(
    targetValue: Color,
    animationSpec: AnimationSpec<Color> = tween(),
    label: String = "ColorAnimation",
    finishedListener: ((Color) -> Unit)? = null,
): State<Color> {
    val last = remember { arrayOf(targetValue) }
    if (last[0] != targetValue) {
        last[0] = targetValue
        finishedListener?.invoke(targetValue)
    }
    return object : State<Color> {
        override val value = targetValue
    }
}
