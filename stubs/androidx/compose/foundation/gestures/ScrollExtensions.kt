// Stand-in for androidx.compose.foundation.gestures' ScrollExtensionsKt: the list is moved by the
// value once the tween's delay and duration have passed.
@file:JvmName("ScrollExtensionsKt")
package androidx.compose.foundation.gestures

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.lazy.LazyListState

/**
 * Compose scrolls and returns the distance consumed; here the value is only counted.
 */
suspend fun LazyListState.animateScrollBy(value: Float, animationSpec: AnimationSpec<Float>): Float {
    if (animationSpec is TweenSpec) kotlinx.coroutines.delay((animationSpec.delay + animationSpec.durationMillis).toLong())
    scrolledBy += value
    return value
}
