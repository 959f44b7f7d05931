// Stand-in for androidx.compose.ui.Modifier: a chain of settings applied to the emitted view.
package androidx.compose.ui

import android.view.View

/**
 * Unlike Compose, where modifiers are folded into layout nodes, each part here acts directly on an
 * Android View.
 */
interface Modifier {
    /** Sets this modifier's part on [view] when it is emitted. */
    fun applyTo(view: View) {}

    /** Runs once the view's children are emitted (clicks reach the children too). */
    fun afterContent(view: View) {}

    infix fun then(other: Modifier): Modifier =
        if (other === Modifier) this else if (this === Modifier) other else ViewModifier(
            apply = { applyTo(it); other.applyTo(it) },
            after = { afterContent(it); other.afterContent(it) },
        )

    /** The empty modifier; under its shrunk name as well. */
    companion object : l0.n_2() {
        init {
            b = this
        }
    }
}
