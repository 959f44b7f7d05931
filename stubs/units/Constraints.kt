// Stand-in for androidx.compose.ui.unit.Constraints under a made-up name: the packed maximum width
// (high 32 bits) and height (low 32 bits); Int.MAX_VALUE is unbounded.
package units

class Constraints(@JvmField val value: Long) {
    companion object {
        /**
         * Reads the high 32 bits as the maximum width, where Compose's Constraints packs min and
         * max sizes with focus bits in varying widths, so raw values do not decode alike.
         */
        @JvmStatic
        fun maxWidth(value: Long): Int = (value ushr 32).toInt()
    }
}
