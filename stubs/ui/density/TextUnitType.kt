// Stand-in for androidx.compose.ui.unit.TextUnitType under a made-up name.
package ui.density

object TextUnitType {
    @JvmStatic
    fun isSame(a: Long, b: Long): Boolean = a == b
}
