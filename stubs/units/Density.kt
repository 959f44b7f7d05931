// Stand-in for androidx.compose.ui.unit.Density under a made-up name: roundToPx of a dp value.
package units

interface Density : androidx.compose.ui.unit.Density {
    fun roundToPx(dp: Int): Int = Math.round(dp * density)
}
