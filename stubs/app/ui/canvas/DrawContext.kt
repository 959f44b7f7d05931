// Stand-in for androidx.compose.ui.graphics.drawscope.DrawContext under a made-up name: the canvas drawn on and the
// current size (packed); R8 merged its draw transform, which holds the context, into app.callback.DispatchCallback.
package app.ui.canvas

import app.callback.DispatchCallback

class DrawContext(private val canvas: CanvasAdapter, private var size: Long) {
    @JvmField
    val transform: Any = DispatchCallback(0, this)

    fun canvas(): CanvasAdapter = canvas

    fun currentSize(): Long = size

    fun setSize(size: Long) {
        this.size = size
    }
}
