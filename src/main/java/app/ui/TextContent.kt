/*
 * Draws a text label through q1_2.b, in AppTypography's label style and color s0.u_2.e, with its
 * top padding taken from paddingTop.a. Before choosing between P() and drawing, it extends the
 * changed mask with the results of g(text) and d(top).
 */
package app.ui

import T0.J_2
import V.q1_2
import theme.AppTypography

object TextContent : (String, g1.e_2, Z.n_2, Int) -> Unit {
    override fun invoke(text: String, paddingTop: g1.e_2, composer: Z.n_2, changed: Int) {
        val top = paddingTop.a
        var dirty = if ((changed and 6) == 0) {
            (if ((composer as Z.r).g(text)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if ((composer as Z.r).d(top)) 32 else 16)
        }
        // Example: with changed 0 and both checks false, dirty is 2, then 2 or 16 = 18. 18 and
        // 0x93 is 18, not 146, so the text is drawn.
        if ((dirty and 0x93) == 146 && (composer as Z.r).A()) {
            (composer as Z.r).P()
        } else {
            val style = AppTypography.labelStyle(AppTypography.fontFamily)
            val color = s0.u_2.e
            q1_2.b(
                text,
                androidx.compose.foundation.layout.c_2.l(l0.n_2.b, 0.0f, top, 1),
                color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                style,
                composer,
                dirty and 0xe or 0x180,
                0,
                65528
            )
        }
    }
}
