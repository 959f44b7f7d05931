// Stand-in helper for androidx.compose.ui.Modifier.Element: one modifier part, as what it does to
// the emitted view. Instances carry the shrunk Modifier name (l0.q_2).
package androidx.compose.ui

import android.view.View

class ViewModifier(
    private val apply: (View) -> Unit,
    private val after: (View) -> Unit = {},
) : l0.q_2 {
    override fun applyTo(view: View) = apply(view)
    override fun afterContent(view: View) = after(view)
}
