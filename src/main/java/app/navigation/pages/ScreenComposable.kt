/*
 * Renders SingleActionScreen when kind is 0 and ItemScreen otherwise, handing the stored action to
 * whichever screen is picked.
 */
package app.navigation.pages

import y.f_2 as ComposableScope
import Z.n_2 as Composer
import o2.k as BackStackEntry
import app.ui.list.ItemScreen
import app.ui.single.SingleActionScreen

class ScreenComposable(
    val action: Function<*>,
    val kind: Int
) : (ComposableScope, BackStackEntry, Composer, Int) -> Unit {

    override fun invoke(scope: ComposableScope, entry: BackStackEntry, composer: Composer, changed: Int) {
        when (kind) {
            0 -> SingleActionScreen.render(
                0,
                null,
                composer,
                null,
                action as () -> Unit
            )
            else -> ItemScreen.render(
                0,
                null,
                composer,
                null,
                action as (Any?) -> Unit
            )
        }
    }
}
