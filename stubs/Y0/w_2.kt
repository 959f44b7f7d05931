// Stand-in for androidx.compose.ui.text.font.FontStyle (boxed) under its shrunk name (Y0.w_2): 1 is italic; static a compares two raw styles.
package Y0

class w_2(@JvmField val a: Int) {
    companion object {
        /** FontStyle.equals: the two raw styles are the same. */
        @JvmStatic
        fun a(style: Int, other: Int): Boolean = style == other
    }
}
