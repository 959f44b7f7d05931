// Stand-in for androidx.compose.ui.graphics.Color under a made-up name: the packed colour, boxed.
package graphics

class ColorValue(@JvmField val value: Long) {
    companion object {
        @JvmStatic
        fun box(value: Long): ColorValue = ColorValue(value)
    }
}
