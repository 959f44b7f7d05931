// Stand-in for the draw block of androidx.compose.foundation's border that draws the cached border bitmap
// (shrunk A.w_2): the content, then the bitmap held by b (of packed int size c) at the path bounds' top
// left (a), through the colour filter d when there is one.
package A

import app.ui.node.NodeDrawScope

class w_2(
    @JvmField val a: r0.d_2,
    @JvmField val b: kotlin.jvm.internal.B_2,
    @JvmField val c: Long,
    @JvmField val d: s0.m_2?,
) : kotlin.jvm.internal.Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(scope: Any?): Any? {
        val drawScope = scope as NodeDrawScope
        drawScope.drawContent()
        val bitmap = (b.a as s0.g_2).a
        val paint = android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG)
        if (d != null) paint.colorFilter = d.c
        val width = (c shr 32).toInt()
        val height = (c and 0xFFFFFFFFL).toInt()
        val canvas = drawScope.canvas
        canvas.save()
        canvas.translate(a.a, a.b)
        canvas.drawBitmap(bitmap, android.graphics.Rect(0, 0, width, height), android.graphics.RectF(0f, 0f, width.toFloat(), height.toFloat()), paint)
        canvas.restore()
        return Unit
    }
}
