package app.ui.draw

import app.callback.DispatchCallback
import app.ui.canvas.DrawContext
import app.ui.drawscope.RoundRectDrawing
import app.ui.drawscope.StrokeStyle
import app.ui.geometry.PackedRadius
import app.ui.geometry.PackedSize
import app.ui.graphics.ShapeBrush
import app.ui.node.NodeDrawScope
import app.ui.shape.RadiusMath
import app.ui.state.CanvasState

/**
 * Draws the content of a [NodeDrawScope], then a rounded shape with [painter]:
 * filled when [fillEnabled], clipped by [inset] when the radius in [color] is below [threshold],
 * otherwise with the radius shrunk by [threshold] and drawn in the [brush] style.
 */
class RegionPaintLambda(
    val fillEnabled: Boolean,
    val painter: ShapeBrush,
    val color: Long,
    val threshold: Float,
    val inset: Float,
    val shadowColor: Long,
    val shadowOffset: Long,
    val brush: StrokeStyle,
) : kotlin.jvm.internal.Lambda<Any>(1), (Any?) -> Any {
    /**
     * The scope is cast to NodeDrawScope; any other argument throws ClassCastException. The result
     * is always Unit.
     */
    override fun invoke(scope: Any?): Any {
        val scope = scope as NodeDrawScope
        // Content is drawn first so the shape always paints over it.
        scope.drawContent()
        if (fillEnabled) {
            RoundRectDrawing.drawRoundRect(scope, painter, 0L, 0L, color, null, 246)
        } else {
            // The horizontal radius is compared with threshold to choose between a clipped draw
            // and a draw with a shrunk radius.
            if (PackedRadius.horizontal(color) < threshold) {
                val inset = inset
                val canvasScope = scope.canvasDrawScope
                // The clip rectangle is inset by the same amount on all four sides, so an inset of
                // 4 on a 100 by 50 canvas clips to 4,4 to 96,46.
                val right = PackedSize.width(canvasScope.size()) - inset
                val bottom = PackedSize.height(canvasScope.size()) - inset
                val canvas = canvasScope.drawContext
                // The size is captured before save so the finally block can restore both the
                // canvas and the size even when drawing throws.
                val previousSize = canvas.currentSize()
                canvas.canvas().save()
                try {
                    // Clip to the inset rectangle while drawing, then restore the saved canvas state
                    ((canvas.transform as DispatchCallback).target as DrawContext).canvas().clipRect(inset, inset, right, bottom, 0)
                    RoundRectDrawing.drawRoundRect(scope, painter, 0L, 0L, color, null, 246)
                } finally {
                    CanvasState.restore(canvas, previousSize)
                }
            } else {
                // The shadowed local color holds the radius after shrinking by threshold; the
                // constructor value is not changed.
                val color = RadiusMath.shrink(threshold, color)
                RoundRectDrawing.drawRoundRect(scope, painter, shadowColor, shadowOffset, color, brush, 208)
            }
        }
        return Unit
    }
}
