/*
 * Renders one of two screens for a back-stack entry, chosen by kind. Kind 0 gives ContentScreen
 * and any other value gives SelectionScreen. The three callbacks go to either screen unchanged,
 * and the scope, the entry and the changed flags are never read.
 */
package app.navigation.pages

import android.support.v4.media.session.SelectionScreen
import y.f_2 as ComposableScope
import Z.n_2 as Composer
import o2.k as BackStackEntry
import app.ui.content.ContentScreen

class ContentComposable(
    val onAction: () -> Unit,
    val onSelect: (Any?) -> Unit,
    val onBack: () -> Unit,
    val kind: Int
) : (ComposableScope, BackStackEntry, Composer, Int) -> Unit {

    override fun invoke(scope: ComposableScope, entry: BackStackEntry, composer: Composer, changed: Int) {
        // Both branches pass the same callbacks, but SelectionScreen takes the composer as its
        // third argument rather than its second.
        when (kind) {
            0 -> ContentScreen.render(
                0,
                composer,
                null,
                null,
                onAction,
                onBack,
                onSelect
            )
            else -> SelectionScreen.render(
                0,
                null,
                composer,
                null,
                onAction,
                onBack,
                onSelect
            )
        }
    }
}
