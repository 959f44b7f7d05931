// Stand-in for androidx.compose.ui.unit.FontScaling/Density under a made-up name: sp and dp conversion.
package ui.density

interface Density : androidx.compose.ui.unit.Density {
    fun toSp(dp: Float): Long
    fun toDp(sp: Long): Float
}
