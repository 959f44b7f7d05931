/*
 * Builds a top-bar body. It runs content on the receiver, then a t0_2.e button showing
 * MoreIconPreview with a stored ToggleAction(0, onBack, enabled), then V.j_2.a with enabled, a
 * stored CallbackAction(0, onBack) and actions wrapped in SlotContent. Each stored handler is
 * rebuilt when K() yields the Z.m_2.a sentinel or when its inputs report a change through g() or
 * h().
 */
package app.ui

import F.w0_2
import V.t0_2
import Z.T

class TopBarContent(
    val content: w0_2.(Z.n_2, Int) -> Unit,
    val onBack: (Boolean) -> Unit,
    val enabled: Boolean,
    val actions: w0_2.(Z.n_2, Int) -> Unit
) : (w0_2, Z.n_2, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(topBar: w0_2, composer: Z.n_2, int: Int) {
        var dirty = int
        if ((int and 6) == 0) {
            dirty = dirty or (if ((composer as Z.r).g(topBar)) 4 else 2)
        }
        if ((dirty and 0x13) == 18 && (composer as Z.r).A()) {
            (composer as Z.r).P()
        } else {
            // Only the bits under 0xe of dirty are passed on to content.
            content.invoke(topBar, composer, dirty and 0xe)
            val composerImpl = composer as Z.r
            // The click handler is remembered and only rebuilt when the callback or the flag changes.
            composerImpl.W(-20881104)
            val onBack = this.onBack
            val callbackChanged = composerImpl.g(onBack)
            val enabled = this.enabled
            val invalid = callbackChanged or composerImpl.h(enabled)
            var onClick = composerImpl.K()
            val empty: T = Z.m_2.a
            if (invalid || onClick === empty) {
                onClick = ToggleAction(0, onBack, enabled)
                composerImpl.f0(onClick)
            }
            composerImpl.r(false)
            t0_2.e(onClick as () -> Unit, null, false, null, null, PreviewContent.MoreIconPreview, composerImpl, 0x30000)
            composerImpl.W(-20868180)
            // onBack is checked again because this handler depends only on the callback, not on
            // enabled.
            val callbackChangedAgain = composerImpl.g(onBack)
            var onDismiss = composerImpl.K()
            if (callbackChangedAgain || onDismiss === empty) {
                onDismiss = CallbackAction(0, onBack)
                composerImpl.f0(onDismiss)
            }
            composerImpl.r(false)
            val menuContent: h0.a_2 = h0.b_2.b(600803061, composerImpl, SlotContent(actions, 0))
            V.j_2.a(this.enabled, onDismiss as () -> Unit, null, 0L, null, null, menuContent, composerImpl, 1572864)
        }
    }
}
