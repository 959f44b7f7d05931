// Stand-in for androidx.compose.ui.graphics.Matrix (boxed) under its shrunk name (s0.F_2): a holds the
// 4x4 values.
package s0

class F_2(@JvmField val a: FloatArray)
