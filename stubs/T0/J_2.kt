// Stand-in for androidx.compose.ui.text.TextStyle under its shrunk name (T0.J_2).
package T0

class J_2 : androidx.compose.ui.text.TextStyle()
