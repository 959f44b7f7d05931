// Stand-in for the draw blocks of androidx.compose.foundation's border that fill a path with the brush,
// merged under the shrunk name A.v_2: kind 0 the path of a generic outline (s0.G_2), kind 1 a path (s0.i_2).
package A

import app.ui.graphics.ShapeBrush
import app.ui.node.NodeDrawScope

class v_2(@JvmField val a: Int, @JvmField val b: Any, @JvmField val c: ShapeBrush) : kotlin.jvm.internal.Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(scope: Any?): Any? {
        val drawScope = scope as NodeDrawScope
        drawScope.drawContent()
        val path = if (a == 0) (b as s0.G_2).a else b as s0.i_2
        val paint = android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG)
        c.applyTo(app.ui.geometry.PackedSize.pack(drawScope.size.width, drawScope.size.height), paint, 1f)
        drawScope.canvas.drawPath(path.a, paint)
        return Unit
    }
}
