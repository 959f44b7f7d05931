/*
 * Emits one text label for text, chosen by kind. Kinds 0 and 1 call q1_2.b with the shared label
 * style. Kind 2 does the same after upper-casing text and adding a c_2.l modifier. Kind 3 and
 * every other value call p3_2.b with no style. invoke reads the composer from its second argument
 * and the changed flags from its third, and never reads the first.
 */
package app.ui

import R.p3_2
import T0.J_2
import V.q1_2
import com.google.android.gms.internal.play_billing.e0_2
import ui.theme.Dimens
import ui.theme.TextStyles
import java.util.Locale

/**
 * text is fixed at construction and read by every branch. Only kind 2 transforms it before use.
 */
class TextButtonContent(@JvmField val text: String, @JvmField val kind: Int) : na.o_2<Any?, Any?, Any?, Any?> {

    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        when (kind) {
            /* -------------------- BUTTON CONTENT -------------------- */
            0 -> {
                val composer = o1 as Z.n_2
                val changed = (o2 as Number).toInt()
                // When the flags masked with 0x11 equal 16 and A() returns true, P() runs instead
                // of emitting text. For example, changed = 16 takes that path, while 17 or 0
                // renders.
                if ((changed and 0x11) == 16 && (composer as Z.r).A()) {
                    (composer as Z.r).P()
                } else {
                    val style = with(TextStyles) { appTypography.labelTextStyle }
                    q1_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                            composer, 0, 0, 65534)
                }
                return aa.A_2.a
            }
            // Kind 1 repeats kind 0 exactly, so both produce the same label.
            1 -> {
                val composer = o1 as Z.n_2
                val changed = (o2 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as Z.r).A()) {
                    (composer as Z.r).P()
                } else {
                    val style = with(TextStyles) { appTypography.labelTextStyle }
                    q1_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                            composer, 0, 0, 65534)
                }
                return aa.A_2.a
            }
            2 -> {
                val composer = o1 as Z.n_2
                val changed = (o2 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as Z.r).A()) {
                    (composer as Z.r).P()
                } else {
                    // Upper-casing depends on the locale returned by e0_2.y(). Under a Turkish
                    // locale, for example, "title" becomes "TİTLE" with a dotted capital I.
                    val locale: Locale = e0_2.y()
                    val upperText = text.uppercase(locale)
                    val style = with(TextStyles) { appTypography.labelTextStyle }
                    // The modifier comes from c_2.l applied to l0.n_2.b with 0,
                    // Dimens.smallPadding and 1, and it is the only branch that passes a modifier.
                    q1_2.b(upperText,
                            androidx.compose.foundation.layout.c_2.l(l0.n_2.b, 0.0f, Dimens.smallPadding, 1), 0L, 0L,
                            null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 65532)
                }
                return aa.A_2.a
            }
            3 -> {
                val composer = o1 as Z.n_2
                val changed = (o2 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as Z.r).A()) {
                    (composer as Z.r).P()
                } else {
                    // p3_2.b gets text unchanged with every optional argument zero or null, so
                    // TextStyles has no effect on kinds 3 and above.
                    p3_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 0, 0, 131070)
                }
                return aa.A_2.a
            }
            else -> {
                val composer = o1 as Z.n_2
                val changed = (o2 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as Z.r).A()) {
                    (composer as Z.r).P()
                } else {
                    p3_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 0, 0, 131070)
                }
                return aa.A_2.a
            }
        }
    }
}
