/*
 * Renders one of several fixed button bodies, chosen by kind, as a function of a receiver, a Z.n_2
 * and an int mask. Each drawing branch first folds the result of g(receiver) into the mask, then
 * either calls P() or draws an icon through P_2.a. The else branch also adds an uppercased label
 * from a string resource. Kind 6 instead hands a stored IndexedAction(5) callback to t0_2.e. Kinds
 * 5 and 7–10 only cast the receiver and may call P().
 */
package app.ui

import F.w0_2
import V.P_2
import V.q1_2
import V.t0_2
import actions.IndexedAction
import com.google.android.gms.internal.play_billing.e0_2
import theme.AppColors
import theme.AppTypography
import theme.Dimens

class ButtonContent(val kind: Int) : (Any, Z.n_2, Int) -> Unit {

    /**
     * There is one shared instance per kind. iconLabelStart, iconLabelEnd, iconLabelBar and
     * iconLabelOverflow (kinds 1–4) take the same branch, so they render identically.
     */
    companion object {

        @JvmField
        val iconSlot = ButtonContent(0)

        @JvmField
        val iconLabelStart = ButtonContent(1)

        @JvmField
        val iconLabelEnd = ButtonContent(2)

        @JvmField
        val iconLabelBar = ButtonContent(3)

        @JvmField
        val iconLabelOverflow = ButtonContent(4)

        @JvmField
        val emptySlotA = ButtonContent(5)

        @JvmField
        val topBarNavigation = ButtonContent(6)

        @JvmField
        val emptySlotB = ButtonContent(7)

        @JvmField
        val emptySlotC = ButtonContent(8)

        @JvmField
        val emptySlotD = ButtonContent(9)

        @JvmField
        val emptySlotE = ButtonContent(10)

        @JvmField
        val textButton = ButtonContent(11)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(button: Any, composer: Z.n_2, int: Int) {
        when (kind) {
            0 -> {
                val rowScope = button as w0_2
                // Example: int 0 has no bits in 6, so dirty becomes 4 when g(rowScope) is true and
                // 2 when it is false; neither gives 18 under 0x13, so the icon is drawn. With int
                // 18, 18 and 6 is 2, so dirty stays 18, and P() runs in place of drawing if A()
                // returns true.
                val dirty = if ((int and 6) == 0) int or (if ((composer as Z.r).g(rowScope)) 4 else 2) else int
                if ((dirty and 0x13) == 18 && (composer as Z.r).A()) {
                    (composer as Z.r).P()
                } else {
                    // Kind 0 differs from kinds 1–4 only in its painter resource, its tint
                    // AppColors.accent and the flag 0x30 instead of 0xc30.
                    val painter = a.a_2.E(2131230885, composer, 0)
                    P_2.a(
                        painter,
                        null,
                        rowScope.a(androidx.compose.foundation.layout.d_2.m(l0.n_2.b, 12f)),
                        AppColors.accent,
                        composer,
                        0x30,
                        0
                    )
                }
            }

            1, 2, 3, 4 -> {
                val rowScope = button as w0_2
                val dirty = if ((int and 6) == 0) int or (if ((composer as Z.r).g(rowScope)) 4 else 2) else int
                if ((dirty and 0x13) == 18 && (composer as Z.r).A()) {
                    (composer as Z.r).P()
                } else {
                    val painter = a.a_2.E(2131230889, composer, 0)
                    val color = s0.u_2.e
                    P_2.a(
                        painter,
                        null,
                        rowScope.a(androidx.compose.foundation.layout.d_2.m(l0.n_2.b, 12f)),
                        color,
                        composer,
                        0xc30,
                        0
                    )
                }
            }

            // The receiver is cast but nothing is drawn; a receiver that is not a w0_2 still
            // throws ClassCastException here.
            5 -> {
                button as w0_2
                // The mask is used as passed, without g(). P() is reached only when masking with
                // 0x11 leaves exactly 16, for example int 16 or 18, and A() returns true.
                if ((int and 0x11) == 16) {
                    val composerImpl = composer as Z.r
                    if (composerImpl.A()) {
                        composerImpl.P()
                    }
                }
            }
            6 -> {
                button as w0_2
                if ((int and 0x11) == 16 && (composer as Z.r).A()) {
                    (composer as Z.r).P()
                } else {
                    val composerImpl = composer as Z.r
                    composerImpl.W(-1922054266)
                    // A new IndexedAction(5) is created and stored with f0() only when K() returns
                    // the Z.m_2.a sentinel, so a pass that finds a stored value reuses that same
                    // instance.
                    var onBack = composerImpl.K()
                    if (onBack === Z.m_2.a) {
                        onBack = IndexedAction(5)
                        composerImpl.f0(onBack)
                    }
                    composerImpl.r(false)
                    t0_2.e(
                        onBack as () -> Unit,
                        null,
                        false,
                        null,
                        null,
                        ComposableTokens.secondaryContent,
                        composerImpl,
                        0x30006
                    )
                }
            }

            // These kinds behave like kind 5: they cast the receiver and draw nothing.
            7, 8, 9 -> {
                button as w0_2
                if ((int and 0x11) == 16) {
                    val composerImpl = composer as Z.r
                    if (composerImpl.A()) {
                        composerImpl.P()
                    }
                }
            }
            // This kind matches 7–9, except that the receiver must be an F.y_2 rather than a w0_2.
            10 -> {
                button as F.y_2
                if ((int and 0x11) == 16) {
                    val composerImpl = composer as Z.r
                    if (composerImpl.A()) {
                        composerImpl.P()
                    }
                }
            }

            else -> {
                // This branch is reached by kind 11 and by any kind outside 0–10. It draws the
                // icon at Dimens.iconSize, then the label, and both use the tint s0.u_2.b.
                val rowScope = button as w0_2
                val dirty = if ((int and 6) == 0) int or (if ((composer as Z.r).g(rowScope)) 4 else 2) else int
                if ((dirty and 0x13) == 18 && (composer as Z.r).A()) {
                    (composer as Z.r).P()
                } else {
                    val iconPainter = a.a_2.E(2131230876, composer, 0)
                    val color = s0.u_2.b
                    val modifier = l0.n_2.b
                    P_2.a(
                        iconPainter,
                        null,
                        rowScope.a(androidx.compose.foundation.layout.d_2.m(modifier, Dimens.iconSize)),
                        color,
                        composer,
                        0xc30,
                        0
                    )

                    // The label's modifier starts from the base l0.n_2.b, not from the row-scoped
                    // icon modifier. Dimens.iconSpacing is the first of its four padding values
                    // and the other three are zero.
                    val padding: l0.q_2 = androidx.compose.foundation.layout.c_2.n(
                        modifier,
                        Dimens.iconSpacing, 0.0f, 0.0f, 0.0f, 14
                    )
                    // The resource text is uppercased with the locale from e0_2.y(), not with the
                    // no-argument uppercase().
                    val text = ec.a_2.Y(composer, 2131952499).uppercase(e0_2.y())
                    q1_2.b(
                        text, padding, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        AppTypography.buttonStyle(AppTypography.fontFamily), composer, 0x1b0, 0, 65528
                    )
                }
            }
        }
    }
}
