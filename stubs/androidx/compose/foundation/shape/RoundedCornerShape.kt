// Stand-in for androidx.compose.foundation.shape.RoundedCornerShape: corners of a size, or of a
// percent of the shorter side.
package androidx.compose.foundation.shape

import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

open class RoundedCornerShape(val size: Dp, val percent: Int = 0) : Shape {
    /** The outline: a rounded rect over the whole size, each corner's radius the size or the percent of the shorter side. */
    override fun a(size: Long, layoutDirection: ui.density.LayoutDirection, density: androidx.compose.ui.unit.Density): androidx.compose.ui.graphics.Outline {
        // Not clamped to the shape's size; Compose shrinks corners that would overlap.
        val radius = if (percent > 0) r0.f_2.c(size) * percent / 100f else this.size.value * density.density
        val corner = com.google.android.gms.internal.play_billing.r.c(radius, radius)
        return s0.I_2(r0.e_2(0f, 0f, r0.f_2.d(size), r0.f_2.b(size), corner, corner, corner, corner))
    }
}
