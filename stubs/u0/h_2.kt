// Stand-in for androidx.compose.ui.graphics.drawscope.Stroke under its shrunk name (u0.h_2): width, miter
// limit, cap and join (Compose's values), with R8's mask of arguments left at their default (2 miter 4,
// 4 butt cap, 8 miter join).
package u0

class h_2(width: Float, miter: Float, cap: Int, join: Int, defaults: Int) : app.ui.drawscope.StrokeStyle(width), e_2 {
    @JvmField
    val b: Float = if (defaults and 2 != 0) 4f else miter

    @JvmField
    val c: Int = if (defaults and 4 != 0) 0 else cap

    @JvmField
    val d: Int = if (defaults and 8 != 0) 0 else join
}
