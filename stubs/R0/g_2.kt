// Stand-in for androidx.compose.ui.semantics.Role (boxed) under its shrunk name (R0.g_2): a is the role's value.
package R0

class g_2(@JvmField val a: Int)
