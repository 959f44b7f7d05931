// Stand-in for androidx.compose.ui.graphics.drawscope.CanvasDrawScope under a made-up name: a draw scope over a DrawContext.
package app.ui.drawscope

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.ui.canvas.DrawContext
import app.ui.geometry.PackedSize

class CanvasDrawScope(@JvmField val drawContext: DrawContext, override val density: Float, override val fontScale: Float) : DrawScope {
    override val canvas get() = drawContext.canvas().nativeCanvas

    override val size get() = Size(PackedSize.width(size()), PackedSize.height(size()))

    /** The packed size. */
    fun size(): Long = drawContext.currentSize()
}
