// Stand-in for androidx.compose.ui.geometry.Offset under its shrunk name (r0.c_2): x and y packed
// in one Long.
package r0

class c_2(@JvmField val a: Long)
