// Stand-in for androidx.compose.ui.unit.Dp: a length in density-independent pixels.
package androidx.compose.ui.unit

import android.view.View

@JvmInline
value class Dp(val value: Float) {
    /** This length in the view's pixels. */
    fun toPx(view: View): Int = (value * view.resources.displayMetrics.density + 0.5f).toInt()

    operator fun div(other: Int): Dp = Dp(value / other)

    operator fun plus(other: Dp): Dp = Dp(value + other.value)

    operator fun minus(other: Dp): Dp = Dp(value - other.value)

    companion object {
        val Unspecified = Dp(Float.NaN)
    }
}

val Int.dp: Dp get() = Dp(toFloat())
val Float.dp: Dp get() = Dp(this)
val Double.dp: Dp get() = Dp(toFloat())
