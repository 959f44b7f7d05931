// Stand-in for androidx.compose.ui.ComposedModifierKt under its shrunk name (l0.a_2): b is Modifier.composed.
package l0

import androidx.compose.runtime.currentComposer

object a_2 {
    @JvmStatic
    fun b(modifier: q_2, factory: (Any?, Any?, Any?) -> Any?): q_2 = modifier.j(factory(n_2.b, currentComposer, 0) as q_2)
}
