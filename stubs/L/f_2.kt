// Stand-in for androidx.compose.foundation.shape.RoundedCornerShape under its shrunk name (L.f_2).
package L

class f_2(percent: Int) : androidx.compose.foundation.shape.RoundedCornerShape(androidx.compose.ui.unit.Dp(0f), percent)
