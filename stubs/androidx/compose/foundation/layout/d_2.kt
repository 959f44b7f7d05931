// Stand-in for androidx.compose.foundation.layout's SizeKt under its shrunk name (d_2): the two
// square-size calls (size and requiredSize), both the view's size; a fills the parent.
package androidx.compose.foundation.layout

import androidx.compose.ui.unit.Dp

object d_2 {
    /** fillMaxSize */
    @JvmField
    val a = FillElement(width = true, height = true)

    /** fillMaxSize, as the shell's surface takes it: the same element as [a] */
    @JvmField
    val c = a

    @JvmStatic
    fun c(modifier: l0.q_2, size: Float): l0.q_2 = modifier.size(Dp(size)) as l0.q_2

    /** size(size) with a whole number of dp */
    @JvmStatic
    fun c(modifier: l0.q_2, size: Int): l0.q_2 = c(modifier, size.toFloat())

    @JvmStatic
    fun m(modifier: l0.q_2, size: Float): l0.q_2 = modifier.size(Dp(size)) as l0.q_2

    /** heightIn(min, max); bit 1 of defaults: no min given. */
    @JvmStatic
    fun n(modifier: l0.q_2, min: Float, max: Float, defaults: Int): l0.q_2 =
        modifier.heightIn(Dp(if (defaults and 1 != 0) Float.NaN else min), Dp(if (defaults and 2 != 0) Float.NaN else max)) as l0.q_2
}
