// Stand-in for androidx.compose.ui.unit.IntSize (boxed) under its shrunk name (g1.j_2): a is the packed size,
// width in the high 32 bits, height in the low.
package g1

class j_2(@JvmField val a: Long)
