// Stand-in for the boxed androidx.compose.ui.unit.Dp under its shrunk name (g1.e_2): a is the value.
package g1

class e_2(@JvmField val a: Float) {
    companion object {
        /** Dp's equals on the unboxed values. */
        @JvmStatic
        fun a(first: Float, second: Float): Boolean = first.compareTo(second) == 0
    }
}
