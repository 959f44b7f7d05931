// Stand-in for androidx.compose.ui.text.font.FontStyle (boxed) under its shrunk name (Y0.w_2): 1 is italic.
package Y0

class w_2(@JvmField val a: Int)
