// Stand-in for androidx.compose.ui.unit.Density under a made-up name: roundToPx and toPx of a dp
// value.
package units

interface Density : androidx.compose.ui.unit.Density {
    fun roundToPx(dp: Int): Int = Math.round(dp * density)

    fun roundToPx(dp: Float): Int = Math.round(dp * density)

    fun toPx(dp: Float): Float = dp * density
}
