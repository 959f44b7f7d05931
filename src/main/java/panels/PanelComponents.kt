/*
 * Draws a controlled Switch: it shows enabled and only reports flips to onClick, so it moves only
 * when the caller passes a new value.
 */
package panels

import androidx.compose.material.Switch

/** The mission-pack panel's switch: shows [enabled] and hands each flip to [onClick]. */
object PanelComponents {
    @JvmStatic
    fun drawPanel(enabled: Boolean, onClick: Function1<Any?, Any?>, composer: androidx.compose.runtime.Composer, changed: Int) {
        Switch(checked = enabled, onCheckedChange = { onClick(it) })
    }
}
