/*
 * Emits text upper-cased with the locale from e0_2.y() and styled with TextStyles' label style, on
 * the modifier received as invoke's first argument. The first value passed to c_2.n is
 * Dimens.smallPadding when startIcon is null and 0 otherwise; startIcon is read nowhere else. Both
 * kind branches run the same code.
 */
package app.ui

import T0.J_2
import V.q1_2
import com.google.android.gms.internal.play_billing.e0_2
import ui.theme.Dimens
import ui.theme.TextStyles
import java.util.Locale

class UpperCaseLabel(
    @JvmField val kind: Int,
    @JvmField val text: String,
    @JvmField val startIcon: na.a_2<*>?,
) : na.o_2<Any?, Any?, Any?, Any?> {

    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        when (kind) {
            0 -> {
                val modifier = o as l0.q_2
                val composer = o1 as Z.n_2
                val changed = (o2 as Number).toInt()
                // Mark whether the modifier changed unless the caller already did
                val dirty = if ((changed and 6) == 0) {
                    // The added bit is 4 when g(modifier) returns true and 2 when it returns
                    // false, and it is added only while bits 6 are clear. For example, changed =
                    // 16 with g false gives 18.
                    changed or (if ((composer as Z.r).g(modifier)) 4 else 2)
                } else {
                    changed
                }
                // With dirty = 18, masking with 0x13 still gives 18, so if A() also returns true,
                // only P() runs. dirty = 20 masks to 16 and renders.
                if ((dirty and 0x13) == 18 && (composer as Z.r).A()) {
                    (composer as Z.r).P()
                } else {
                    val locale: Locale = e0_2.y()
                    val upperText = text.uppercase(locale)
                    val style: androidx.compose.ui.text.TextStyle = with(TextStyles) { appTypography.labelTextStyle }
                    // Only the first padding value depends on startIcon; the other three are 0.
                    q1_2.b(upperText,
                            androidx.compose.foundation.layout.c_2.n(modifier,
                                    if (startIcon == null) Dimens.smallPadding else 0f, 0.0f, 0.0f, 0.0f, 14),
                            0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, style, composer, 0,
                            3120, 55292)
                }
                return aa.A_2.a
            }
            else -> {
                // Every kind other than 0 lands here, and the body matches kind 0 line for line.
                val modifier = o as l0.q_2
                val composer = o1 as Z.n_2
                val changed = (o2 as Number).toInt()
                val dirty = if ((changed and 6) == 0) {
                    changed or (if ((composer as Z.r).g(modifier)) 4 else 2)
                } else {
                    changed
                }
                if ((dirty and 0x13) == 18 && (composer as Z.r).A()) {
                    (composer as Z.r).P()
                } else {
                    val locale: Locale = e0_2.y()
                    val upperText = text.uppercase(locale)
                    val style: androidx.compose.ui.text.TextStyle = with(TextStyles) { appTypography.labelTextStyle }
                    q1_2.b(upperText,
                            androidx.compose.foundation.layout.c_2.n(modifier,
                                    if (startIcon == null) Dimens.smallPadding else 0f, 0.0f, 0.0f, 0.0f, 14),
                            0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, style, composer, 0,
                            3120, 55292)
                }
                return aa.A_2.a
            }
        }
    }
}
