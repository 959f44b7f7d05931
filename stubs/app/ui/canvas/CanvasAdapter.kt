// Stand-in for androidx.compose.ui.graphics.AndroidCanvas under a made-up name: Compose's canvas calls on an Android canvas.
package app.ui.canvas

import android.graphics.Canvas

open class CanvasAdapter(@JvmField val nativeCanvas: Canvas) {
    fun save() {
        nativeCanvas.save()
    }

    fun restore() {
        nativeCanvas.restore()
    }

    fun translate(dx: Float, dy: Float) {
        nativeCanvas.translate(dx, dy)
    }

    /** [clipOp] 0 is Compose's ClipOp.Difference (keep what is outside), 1 Intersect. */
    fun clipRect(left: Float, top: Float, right: Float, bottom: Float, clipOp: Int) {
        if (clipOp == 0) nativeCanvas.clipOutRect(left, top, right, bottom) else nativeCanvas.clipRect(left, top, right, bottom)
    }
}
