/*
 * Renders a page screen for a back-stack entry. Kind 0 shows PageScreen at the page index read
 * from the entry's arguments, and any other kind shows ActionScreen. Both screens get the same
 * back and navigate callbacks.
 */
package app.navigation.pages

import y.f_2 as ComposableScope
import Z.n_2 as Composer
import o2.k as BackStackEntry
import app.ui.actions.ActionScreen
import app.ui.page.PageScreen

class PageComposable(
    val onBackClick: () -> Unit,
    val onNavigate: (() -> Unit)?,
    val kind: Int
) : (ComposableScope, BackStackEntry, Composer, Int) -> Unit {

    override fun invoke(scope: ComposableScope, entry: BackStackEntry, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // When the entry has no arguments, the page index falls back to 0.
                val pageIndex = entry.arguments?.getInt("pageIndex") ?: 0
                PageScreen.render(
                    pageIndex,
                    onBackClick,
                    null,
                    null,
                    onNavigate,
                    composer,
                    0
                )
            }
            else -> ActionScreen.render(onBackClick, onNavigate, null, null, composer, 0)
        }
    }
}
