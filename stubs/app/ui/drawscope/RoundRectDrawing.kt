// Stand-in for DrawScope.drawRoundRect(brush, topLeft, size, cornerRadius, style) with R8's defaults mask under a
// made-up name: mask bit 1 puts topLeft at 0,0, bit 2 fills the rest of the scope from topLeft, bit 3 uses no radius,
// bit 5 fills instead of stroking. Offsets, sizes and radii are packed floats.
package app.ui.drawscope

import android.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.ui.geometry.PackedRadius
import app.ui.geometry.PackedSize
import app.ui.graphics.ShapeBrush

object RoundRectDrawing {
    @JvmStatic
    fun drawRoundRect(scope: DrawScope, brush: ShapeBrush, topLeft: Long, size: Long, cornerRadius: Long, style: StrokeStyle?, mask: Int) {
        val origin = if (mask and 2 != 0) 0L else topLeft
        val left = PackedSize.width(origin)
        val top = PackedSize.height(origin)
        val area = if (mask and 4 != 0) PackedSize.pack(scope.size.width - left, scope.size.height - top) else size
        val radius = if (mask and 8 != 0) 0L else cornerRadius
        val stroke = if (mask and 32 != 0) null else style
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        brush.applyTo(area, paint, 1f)
        if (stroke != null) {
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = stroke.width
        }
        scope.canvas.drawRoundRect(
            left, top, left + PackedSize.width(area), top + PackedSize.height(area),
            PackedRadius.horizontal(radius), PackedRadius.vertical(radius), paint,
        )
    }
}
