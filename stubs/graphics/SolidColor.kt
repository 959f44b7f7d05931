// Stand-in for androidx.compose.ui.graphics.SolidColor under a made-up name (the s0.U_2 one).
package graphics

class SolidColor(value: Long) : s0.U_2(value)
