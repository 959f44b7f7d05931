// Stand-in for androidx.compose.foundation.text.selection.SelectionHandleInfo under its shrunk name (Q.z_2): the
// handle, its packed position, its anchor (0 left, 1 middle, 2 right) and whether it shows.
package Q

class z_2(@JvmField val a: M.N_2, @JvmField val b: Long, @JvmField val c: Int, @JvmField val d: Boolean)
