// Stand-in for androidx.compose.foundation's BorderCache under its shrunk name (A.s_2): the bitmap (a), its
// canvas (b), the draw scope (c) and the path (d) a border modifier draws with, made once and reused.
package A

class s_2 {
    @JvmField
    var a: s0.g_2? = null

    @JvmField
    var b: s0.r? = null

    @JvmField
    var c: u0.b_2? = null

    @JvmField
    var d: s0.i_2? = null
}
