/*
 * Checks the changed flags first and builds the icon only when that skip test fails. The icon is
 * loaded through a.a_2.E, sized to Dimens.iconSize through the scope's own modifier call, and
 * drawn by P_2.a with a tint chosen alongside the drawable. Both irEvent branches run the same
 * steps.
 */
package app.downloads.ui

import F.w0_2
import V.P_2
import Z.r
import s0.u_2
import ui.theme.Dimens

/** Icon slot of ButtonWithIcons; a [painter] of 0 falls back to the default drawable and tint. */
class IconButtonContent(
    @JvmField val painter: Int,
    @JvmField val irEvent: Int,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (irEvent) {
            0 -> {
                val scope = scopeArg as w0_2
                val composer = composerArg as Z.n_2
                val changed = (changedArg as Number).toInt()
                // If the scope bits (mask 6) are unset, 4 or 2 is added depending on g(scope), and
                // then the value masked with 0x13 must equal 18. For example, changed 16 with g
                // false gives 18 and may skip. With g true it gives 20, which masks to 16, so the
                // icon is drawn.
                if (((if ((changed and 6) == 0) changed or (if ((composer as r).g(scope)) 4 else 2) else changed) and 0x13) == 18 &&
                    (composer as r).A()
                ) {
                    composer.P()
                } else {
                    val iconRes = this.painter
                    val iconPainter = a.a_2.E(if (iconRes != 0) iconRes else 2131230890, composer, 0)
                    // The tint follows the same zero test as the drawable, so a given painter gets
                    // u_2.e and the fallback drawable gets u_2.b.
                    val tint = if (iconRes != 0) u_2.e else u_2.b
                    P_2.a(
                        iconPainter,
                        null,
                        scope.a(androidx.compose.foundation.layout.d_2.m(l0.n_2.b, Dimens.iconSize)),
                        tint,
                        composer,
                        48,
                        0
                    )
                }
                return Unit
            }
            else -> {
                val scope = scopeArg as w0_2
                val composer = composerArg as Z.n_2
                val changed = (changedArg as Number).toInt()
                if (((if ((changed and 6) == 0) changed or (if ((composer as r).g(scope)) 4 else 2) else changed) and 0x13) == 18 &&
                    (composer as r).A()
                ) {
                    composer.P()
                } else {
                    val iconRes = this.painter
                    val iconPainter = a.a_2.E(if (iconRes != 0) iconRes else 2131230890, composer, 0)
                    val tint = if (iconRes != 0) u_2.e else u_2.b
                    P_2.a(
                        iconPainter,
                        null,
                        scope.a(androidx.compose.foundation.layout.d_2.m(l0.n_2.b, Dimens.iconSize)),
                        tint,
                        composer,
                        48,
                        0
                    )
                }
                return Unit
            }
        }
    }
}
