// Stand-in for androidx.compose.ui.graphics.Canvas (its Android implementation) under its shrunk name
// (s0.r): j is save, q restore.
package s0

class r(nativeCanvas: android.graphics.Canvas) : app.ui.canvas.CanvasAdapter(nativeCanvas) {
    fun j() = save()

    fun q() = restore()
}
