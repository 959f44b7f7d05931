// Stand-in for androidx.compose.ui.graphics.drawscope.DrawScope: draws on an Android canvas of the given size.
package androidx.compose.ui.graphics.drawscope

import android.graphics.Canvas
import android.graphics.Paint
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Density

/**
 * Only drawLine is here, with no alpha, cap or blend-mode arguments, unlike Compose's DrawScope.
 */
interface DrawScope : Density {
    val canvas: Canvas
    val size: Size

    fun drawLine(color: Color, start: Offset, end: Offset, strokeWidth: Float = 0f) {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.color = color.toArgb()
            this.strokeWidth = strokeWidth
        }
        canvas.drawLine(start.x, start.y, end.x, end.y, paint)
    }
}
