// Stand-in for the end of Compose's DrawScope.withTransform under a made-up name: restores the saved canvas and size.
package app.ui.state

import app.ui.canvas.DrawContext

object CanvasState {
    @JvmStatic
    fun restore(context: DrawContext, previousSize: Long) {
        context.canvas().restore()
        context.setSize(previousSize)
    }
}
