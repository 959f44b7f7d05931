// Stand-in for androidx.compose.ui.unit's pack(unitType, value) under a made-up name.
package textunit

object TextUnitFactory {
    @JvmStatic
    fun pack(value: Float, unitType: Long): Long = unitType or (value.toRawBits().toLong() and 0xFFFFFFFFL)
}
