// Stand-in for androidx.compose.animation.core's animation specs and easings (kept, not played).
package androidx.compose.animation.core

interface AnimationSpec<T>

class TweenSpec<T>(val durationMillis: Int, val delay: Int, val easing: Easing) : AnimationSpec<T>

fun interface Easing {
    fun transform(fraction: Float): Float
}

val LinearEasing: Easing = Easing { it }

/**
 * The default easing here is LinearEasing. The library's tween defaults to FastOutSlowInEasing.
 */
fun <T> tween(durationMillis: Int = 300, delayMillis: Int = 0, easing: Easing = LinearEasing): TweenSpec<T> =
    TweenSpec(durationMillis, delayMillis, easing)
