/*
 * Draws one horizontal dashed line in the given color. It runs from the origin along the x axis to
 * r0.f_2.d(scope.g()), and each dash and each gap is scope.a() times dashScale.
 */
package app.ui

import android.graphics.DashPathEffect

class DashedLineDraw(
    @JvmField val dashScale: Float,
    @JvmField val color: Long,
) : na.k<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        val scope = o as u0.d_2
        val start = com.google.android.gms.internal.play_billing.r.c(0.0f, 0.0f)
        val end = com.google.android.gms.internal.play_billing.r.c(r0.f_2.d(scope.g()), 0.0f)
        val density = scope.a()
        val scale = dashScale
        // Dash and gap lengths scale with the density
        val intervals = floatArrayOf(density * scale, scope.a() * scale)
        // Phase 0 starts the pattern with a dash at start. For example, with scope.a() = 2 and
        // dashScale = 4, the line alternates 8-unit dashes and 8-unit gaps.
        val pathEffect = s0.j_2(DashPathEffect(intervals, 0.0f))
        u0.d_2.j0(scope, color, start, end, 0.0f, 0, pathEffect, 472)
        return aa.A_2.a
    }
}
