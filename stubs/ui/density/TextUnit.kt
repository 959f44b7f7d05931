// Stand-in for androidx.compose.ui.unit.TextUnit's packed form under a made-up name: the unit type
// in the high 32 bits (0x1 shl 32 is Sp), the value's float bits in the low.
package ui.density

object TextUnit {
    @JvmStatic
    fun getType(packed: Long): Long = packed and (0xFFL shl 32)

    @JvmStatic
    fun getValue(packed: Long): Float = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
}
