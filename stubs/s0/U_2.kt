// Stand-in for androidx.compose.ui.graphics.SolidColor under its shrunk name (s0.U_2): a is the
// packed colour.
package s0

open class U_2(@JvmField val a: Long)
