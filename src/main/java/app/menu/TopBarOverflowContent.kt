/*
 * Supplies the content for one of two overflow menu items, chosen by `kind`. Kind 0 shows the
 * `ZensaLiaComposables` item text, and every other kind shows the `TelbeNiaCategoriesComposables`
 * text. Both branches follow the same steps: skip when the change flags allow it, otherwise fetch
 * the cached click handler. The handler is a `DownloadItem` built from the two stored flags and is
 * rebuilt only when `anchor` is reported changed. It is then passed with the text to `j_2.c`.
 */
package app.menu

import V.j_2
import Z.a0_2
import Z.m_2
import Z.r
import app.telbenia.categories.TelbeNiaCategoriesComposables

class TopBarOverflowContent : (Any?, Any?, Any?) -> Any? {
    val kind: Int
    val anchor: a0_2<Boolean>
    val menuState: a0_2<Boolean>

    /**
     * The second flag is stored as `menuState`, and both flags are passed to every `DownloadItem`
     * this object creates.
     */
    constructor(anchor: a0_2<Boolean>, s2: a0_2<Boolean>, kind: Int) {
        this.kind = kind
        this.anchor = anchor
        this.menuState = s2
    }

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        when (kind) {
            0 -> {
                // Masking with 0x11 keeps bits 0 and 4. For example, changed = 16 gives 16 and can
                // skip, while changed = 17 gives 17 and always draws.
                val changedFlags = (changed as Number).toInt()
                // Skip the content when the composer reports that nothing relevant changed
                if ((changedFlags and 0x11) == 16 && (composer as r).A()) {
                    composer.P()
                } else {
                    val itemText = ZensaLiaComposables.menuItemText
                    val composerImpl = composer as r
                    composerImpl.W(1068599161)
                    val anchor = this.anchor
                    // Only `anchor` is checked here, so replacing `menuState` alone does not
                    // rebuild a cached handler.
                    val anchorChanged = composerImpl.g(anchor)
                    var onClickHolder = composerImpl.K()
                    // Remember the click handler, recreating it when the anchor state changes
                    if (anchorChanged || onClickHolder == m_2.a) {
                        // The `DownloadItem` kind here is 0, and it is 1 in the other branch.
                        onClickHolder = DownloadItem(menuState, anchor, 0)
                        composerImpl.f0(onClickHolder)
                    }
                    val onClick = onClickHolder as () -> Unit
                    composerImpl.r(false)
                    j_2.c(itemText, onClick, null, null, null, false, null, null, null, composerImpl, 6)
                }
            }

            else -> {
                val changedFlags = (changed as Number).toInt()
                // Skip the content when the composer reports that nothing relevant changed
                if ((changedFlags and 0x11) == 16 && (composer as r).A()) {
                    composer.P()
                } else {
                    val itemText = TelbeNiaCategoriesComposables.menuItemText
                    val composerImpl = composer as r
                    // Each branch passes its own constant here. It closes with `r(false)` after
                    // the handler has been settled.
                    composerImpl.W(-1522052630)
                    val anchor = this.anchor
                    val anchorChanged = composerImpl.g(anchor)
                    var onClickHolder = composerImpl.K()
                    // Remember the click handler, recreating it when the anchor state changes
                    if (anchorChanged || onClickHolder == m_2.a) {
                        onClickHolder = DownloadItem(menuState, anchor, 1)
                        composerImpl.f0(onClickHolder)
                    }
                    val onClick = onClickHolder as () -> Unit
                    composerImpl.r(false)
                    j_2.c(itemText, onClick, null, null, null, false, null, null, null, composerImpl, 6)
                }
            }
        }
        // Returns Unit for every kind, whether the content was skipped or drawn.
        return Unit
    }
}
