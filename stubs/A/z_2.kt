// Stand-in for androidx.compose.foundation's BorderModifierNode under its shrunk name (A.z_2): p the border
// cache (made on first use), q the width, r the brush, s the shape.
package A

class z_2(
    @JvmField var q: Float,
    @JvmField var r: app.ui.graphics.ShapeBrush,
    @JvmField var s: androidx.compose.ui.graphics.Shape,
) {
    @JvmField
    var p: s_2? = null
}
