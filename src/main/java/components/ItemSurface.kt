/*
 * Draws a row's content in a box that takes the given modifier, or the empty Modifier when it is
 * null.
 */
package components

import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Modifier

/** A list row's surface: [content] (composer, changed) in a box taking [modifier] (its click and padding). */
object ItemSurface {
    @JvmStatic
    fun render(modifier: l0.q_2?, shape: Any?, color: Any?, border: Any?, content: h0.a_2, composer: runtime.SlotComposer, changed: Int, defaults: Int) {
        Box(modifier ?: Modifier) {
            content(composer, 0)
        }
    }
}
