// Stand-in for androidx.compose.ui.graphics.SolidColor under its shrunk name (s0.U_2): a is the
// packed colour; as a brush it paints in that colour.
package s0

class U_2(@JvmField val a: Long) : app.ui.graphics.ShapeBrush() {
    override fun applyTo(size: Long, paint: android.graphics.Paint, alpha: Float) {
        paint.color = M_2.E(a)
        if (alpha != 1f) paint.alpha = Math.round(paint.alpha * alpha)
    }
}
